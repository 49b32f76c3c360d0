package unnamed;

import android.os.IInterface;

/** Stand-in for Play services' IGoogleCertificatesApi binder interface (no call is made on it here). */
public interface CertificatesApi extends IInterface {
}
