/*
 * Adapts a GoogleApiClient.ConnectionCallbacks to ConnectionHost.Listener by passing each
 * connected and suspended notification, with its argument unchanged, to the wrapped target.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * ConnectionHost.Listener implementation that forwards calls to an GoogleApiClient.ConnectionCallbacks.
 */
public final class ResultForwarder implements ConnectionHost.Listener {
  public final GoogleApiClient.ConnectionCallbacks target;

  public ResultForwarder(GoogleApiClient.ConnectionCallbacks target) {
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
