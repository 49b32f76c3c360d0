/*
 * Callback that removes whichever pending result it receives from the owner's pendingResults.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class ResultRemover implements PendingResultCallback2 {
  public final ResultOwner owner;

  public ResultRemover(ResultOwner resultOwner) {
    this.owner = resultOwner;
  }

  @Override
  public final void onResult(BasePendingResult<?> basePendingResult) {
    this.owner.pendingResults.remove(basePendingResult);
  }
}
