package unnamed;

import android.os.IInterface;

/** Stand-in for Play services' ICommonService binder interface (no call is made on it here). */
public interface CommonServiceInterface extends IInterface {
}
