/*
 * Adapter that hands each ConnectionResult from a ConnectionHost failure callback unchanged to the
 * wrapped GoogleApiClient.OnConnectionFailedListener.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public final class ResultForwarder2 implements ConnectionHost.FailedListener {
   public final GoogleApiClient.OnConnectionFailedListener callback;

   public ResultForwarder2(GoogleApiClient.OnConnectionFailedListener callback) {
      this.callback = callback;
   }

   @Override
   public final void onConnectionFailed(ConnectionResult result) {
      this.callback.onConnectionFailed(result);
   }
}
