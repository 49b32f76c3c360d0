package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultRemover implements PendingCall.StatusListener {
  public final ResultHolder resultHolder;
  public final BasePendingResult pendingResult;

  public PendingResultRemover(ResultHolder resultHolder, BasePendingResult basePendingResult) {
    this.resultHolder = resultHolder;
    this.pendingResult = basePendingResult;
  }

  @Override
  public final void onResult(Status status) {
    this.resultHolder.pendingResults.remove(this.pendingResult);
  }
}
