/*
 * Connection callback that, when the connection succeeds, reads the current ApiClient from a
 * shared AtomicReference and passes it to ResultOwner.finishConnection together with the stored
 * owner and pending result. A suspension notification has no effect.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

public final class ConnectionCallbacksHandler implements ApiClient.b {

    public final ResultOwner owner;
    public final AtomicReference clientReference;
    public final PendingResultImpl2 pendingResult;

    public ConnectionCallbacksHandler(ResultOwner googlePendingResult, AtomicReference atomicReference, PendingResultImpl2 savePlaylistsResultImpl) {
        this.owner = googlePendingResult;
        this.clientReference = atomicReference;
        this.pendingResult = savePlaylistsResultImpl;
    }

    @Override
    public final void c(Bundle bundle) {
        // The reference is read when the callback fires, not at construction, so a client stored
        // after this handler was created is still picked up.
        ApiClient googleApiClient = (ApiClient) this.clientReference.get();
        PendingResultImpl2 savePlaylistsResultImpl = this.pendingResult;
        ResultOwner resultOwner = this.owner;
        ResultOwner.finishConnection(resultOwner, googleApiClient, savePlaylistsResultImpl);
    }

    @Override
    public final void e(int i) {
    }
}
