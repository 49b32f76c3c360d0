/*
 * Connection callbacks extended with onResult, which receives a ConnectionResult, the
 * ApiDefinition and a modified flag.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public interface RequestResultListener extends GoogleApiClient.ConnectionCallbacks {

    void onResult(ConnectionResult result, ApiDefinition<?> api, boolean modified);
}
