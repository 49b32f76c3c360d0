/*
 * Observes connectivity and shows or hides the main activity's offline layout through its cached
 * view lookup.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

import mix.mixupload.presentation.main.MainActivity;

/**
 * Shows the offline notice while the device has no connection.
 */
public final class SessionObserver implements Observer<Boolean> {
    public final MainActivity activity;

    public SessionObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean isConnected) {
        // A null value counts as offline, so the notice shows until a definite true arrives.
        this.activity.findCachedView(ViewIds.offlineLayout).setVisibility(isConnected != null && isConnected ? View.GONE : View.VISIBLE);
    }
}
