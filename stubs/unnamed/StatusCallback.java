package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;

/** Stand-in for the Play services common-API call that StatusRequestBuilder queues; its result is a Status. */
public final class StatusCallback extends AbstractStatusResult {
    public final StatusRequestBuilder builder;

    public StatusCallback(StatusRequestBuilder builder, GoogleApiClient client) {
        super(client);
        this.builder = builder;
    }
}
