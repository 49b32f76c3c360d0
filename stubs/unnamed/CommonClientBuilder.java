package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

/** Stand-in for Play services' builder of the common-service client. */
public final class CommonClientBuilder extends ApiDefinition.ClientBuilder<CommonServiceClient, ApiDefinition.ApiOptions> {
    @Override
    public CommonServiceClient buildClient(Context context, Looper looper, ClientSettings settings, ApiDefinition.ApiOptions options,
            GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
        return new CommonServiceClient(context, looper, settings, callbacks, failedListener);
    }
}
