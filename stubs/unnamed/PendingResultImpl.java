package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BasePendingResult;

/** Stand-in for the Play services pending result that a status callback completes. */
public class PendingResultImpl<R extends Result> extends BasePendingResult<R> {
}
