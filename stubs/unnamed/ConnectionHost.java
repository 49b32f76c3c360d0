package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/** Stand-in for Play services' BaseGmsClient connection callbacks (Listener) and connection-failure listener (FailedListener). */
public interface ConnectionHost {

    interface Listener {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    interface FailedListener {
        void onConnectionFailed(ConnectionResult result);
    }
}
