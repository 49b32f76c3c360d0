package unnamed;

import android.os.IBinder;

/** Stand-in for the remote side of Play services' ICommonService. */
public final class CommonServiceProxy extends RemoteProxy implements CommonServiceInterface {
    public CommonServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.service.ICommonService");
    }
}
