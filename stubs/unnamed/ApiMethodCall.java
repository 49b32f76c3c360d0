package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Stand-in for Play services' BaseImplementation.ApiMethodImpl: a call of one API queued on a
 * GoogleApiClient, whose result is made from the Status the call ends with.
 */
public abstract class ApiMethodCall<R extends Result, A extends ApiDefinition.ClientMarker> extends BasePendingResult<R> {
    public final ApiDefinition<?> api;
    public final GoogleApiClient client;

    public ApiMethodCall(ApiDefinition<?> api, GoogleApiClient client) {
        this.api = api;
        this.client = client;
    }

    public abstract R createResult(Status status);
}
