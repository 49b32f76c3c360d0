/*
 * Callback interface with one method that receives a BasePendingResult.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

public abstract interface PendingResultCallback2 {
    public abstract void onResult(BasePendingResult<?> result);
}
