/*
 * Forwards each Status received in onStatus to the held PendingResultImpl, passing it as a Result
 * to the one-letter method a of BasePendingResult.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/** Класс Pending status callback передаёт полученный Status в связанный BasePendingResult
 * */
public final class PendingStatusCallback extends PendingResultCallback {
    /**
     * Must be a BasePendingResult at run time, or the cast in onStatus throws ClassCastException.
     */
    public final PendingResultImpl pendingResult;
    @Override
    public final void onStatus(Status status) {
        ((BasePendingResult) this.pendingResult).a((Result)status);
    }
    public PendingStatusCallback(PendingResultImpl pendingResultImpl) {
        pendingResult = pendingResultImpl;
    }
}
