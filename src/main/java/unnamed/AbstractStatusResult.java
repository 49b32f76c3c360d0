package unnamed;

import com.google.android.gms.common.api.Status;

public abstract class AbstractStatusResult extends ApiCall {
    public AbstractStatusResult(GoogleApiClient googleApiClient) {
        super(CommonApi.commonApi, googleApiClient);
    }

    @Override
    public Result6 createResult(Status status) {
        return status;
    }
}
