/*
 * Base class for API calls on CommonApi.commonApi whose result type is the Status itself.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public abstract class AbstractStatusResult extends ApiMethodCall {
    public AbstractStatusResult(GoogleApiClient googleApiClient) {
        super(CommonApi.commonApi, googleApiClient);
    }

    @Override
    public Result createResult(Status status) {
        // The Status is the result itself, so callers get success or failure straight from the
        // status code.
        return status;
    }
}
