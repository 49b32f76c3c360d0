/*
 * Passes every MainNavigationParams value emitted by the observed LiveData straight to
 * MainActivity.showScreen, adding no logic.
 */
package unnamed;

import androidx.lifecycle.Observer;

import mix.mixupload.presentation.main.MainActivity;

/**
 * Shows each screen the main model asks for.
 */
public final class PlaybackStateObserver implements Observer<MainNavigationParams> {
    public final MainActivity activity;

    public PlaybackStateObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(MainNavigationParams params) {
        // LiveData calls this on the main thread.
        this.activity.showScreen(params);
    }
}
