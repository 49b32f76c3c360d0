/*
 * Binder proxy for the certificates API that fixes the interface descriptor passed to RemoteProxy.
 */
package unnamed;

import android.os.IBinder;

public final class CertificatesApiProxy extends RemoteProxy implements CertificatesApi {
    public CertificatesApiProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }
}
