package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

/**
 * Index 0 and 2 show the progress bar while the screen or a search or save is loading; index 1
 * leaves the screen once the location is saved.
 */
public final class LocationStateObserver implements Observer<Boolean> {
    public final int index;
    public final MyProfileLocationFragment fragment;

    public LocationStateObserver(int index, MyProfileLocationFragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean value) {
        boolean on = Boolean.TRUE.equals(value);
        if (index == 1) {
            if (on) {
                fragment.navigateBack();
            }
        } else {
            fragment.findViewCached(ViewIds.progressBar).setVisibility(on ? View.VISIBLE : View.GONE);
        }
    }
}
