package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class StatusRequestBuilder {
    public final PendingResult<Status> execute(GoogleApiClient client) {
        // The call is queued on the client. The Status arrives through the returned PendingResult.
        return client.enqueue(new StatusCallback(this, client));
    }
}
