/*
 * Play services client for the common internal service. The base class binds by the START action
 * and checks the descriptor. When the binding connects, createServiceInterface turns the raw
 * binder into a usable interface. It uses the in-process implementation when the binder has one,
 * and otherwise wraps the binder in a proxy that makes cross-process calls.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class CommonServiceClient extends BaseServiceClient {
    public CommonServiceClient(Context context, Looper looper, ClientSettings clientSettings, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, 39, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        IInterface commonServiceInterface;
        if (iBinder == null) {
            return null;
        }
        // queryLocalInterface only returns an object when the service lives in the same process;
        // otherwise a proxy is needed to make calls across the binder.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.ICommonService");
        if (queryLocalInterface instanceof CommonServiceInterface) {
            commonServiceInterface = (CommonServiceInterface) queryLocalInterface;
        } else {
            commonServiceInterface = new CommonServiceProxy(iBinder);
        }
        return commonServiceInterface;
    }

    @Override
    public final String getServiceDescriptor() {
        // Must match the descriptor queried in createServiceInterface, or the local-interface
        // lookup would never succeed.
        return "com.google.android.gms.common.internal.service.ICommonService";
    }

    @Override
    public final String getServiceAction() {
        return "com.google.android.gms.common.service.START";
    }
}
