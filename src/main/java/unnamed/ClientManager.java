/*
 * Declares what a client manager provides: connecting, beginning, disconnecting, queueing API
 * calls, and callbacks for connection success, suspension and failure.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Result;

public interface ClientManager {
    <A extends ApiDefinition.ClientMarker, T extends ApiMethodCall<? extends Result, A>> T enqueue(T t);

    void onConnectionFailed(ConnectionResult connectionResult, ApiDefinition<?> api, boolean z);

    boolean disconnect();

    void begin();

    void onConnected(Bundle bundle);

    void connect();

    void onConnectionSuspended(int i);
}
