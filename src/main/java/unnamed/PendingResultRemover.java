/*
 * Status listener that removes its own BasePendingResult from the owner's pendingResults once a
 * status arrives, so the owner stops tracking it.
 */
package unnamed;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultRemover implements PendingResult.StatusListener {
  public final ResultOwner resultHolder;
  public final BasePendingResult pendingResult;

  public PendingResultRemover(ResultOwner resultHolder, BasePendingResult basePendingResult) {
    this.resultHolder = resultHolder;
    this.pendingResult = basePendingResult;
  }

  @Override
  public final void onResult(Status status) {
    // Removes the instance captured at construction; the status itself is not inspected.
    this.resultHolder.pendingResults.remove(this.pendingResult);
  }
}
