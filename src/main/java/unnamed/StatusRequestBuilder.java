package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusRequestBuilder {
    public final PendingCall<Status> execute(ApiClient client) {
        // The call is queued on the client. The Status arrives through the returned PendingCall.
        return client.enqueue(new StatusCallback(this, client));
    }
}
