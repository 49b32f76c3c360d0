package unnamed;

import android.os.Bundle;

/** Stand-in for Play services' BaseGmsClient connection callbacks (ConnectionHost.Listener). */
public interface ConnectionHost {

    interface Listener {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }
}
