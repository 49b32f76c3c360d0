package unnamed;

import android.os.Bundle;

/**
 * ConnectionHost.Listener implementation that forwards calls to an ApiClient.Callbacks.
 */
public final class ResultForwarder implements ConnectionHost.Listener {
  public final ApiClient.Callbacks target;

  public ResultForwarder(ApiClient.Callbacks target) {
    this.target = target;
  }

  @Override
  public final void onConnected(Bundle bundle) {
    target.onConnected(bundle);
  }

  @Override
  public final void onConnectionSuspended(int cause) {
    target.onConnectionSuspended(cause);
  }
}
