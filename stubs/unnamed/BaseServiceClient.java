package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * Stand-in for Play services' GmsClient, the client of one Play services binder service. Play
 * services is not here to bind to, so such a client never becomes connected.
 */
public abstract class BaseServiceClient implements ApiDefinition.Client {
    public final Context context;
    public final Looper looper;
    public final int serviceId;
    public final ClientSettings settings;
    public final GoogleApiClient.ConnectionCallbacks connectionCallbacks;
    public final GoogleApiClient.OnConnectionFailedListener failedListener;

    public BaseServiceClient(Context context, Looper looper, int serviceId, ClientSettings settings,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.settings = settings;
        this.connectionCallbacks = connectionCallbacks;
        this.failedListener = failedListener;
    }

    public abstract IInterface createServiceInterface(IBinder binder);

    public abstract String getServiceDescriptor();

    public abstract String getServiceAction();

    @Override
    public boolean requiresSignIn() {
        return false;
    }

    @Override
    public int getVersion() {
        return PlayServicesUtils.GOOGLE_PLAY_SERVICES_VERSION_CODE;
    }

    @Override
    public Intent getSignInIntent() {
        throw new UnsupportedOperationException("Not a sign in API");
    }

    /**
     * This stub always returns false, unlike Play services' GmsClient, which reports true once its
     * service connection is bound; nothing here ever connects.
     */
    @Override
    public boolean isConnected() {
        return false;
    }
}
