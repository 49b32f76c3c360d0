package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

/**
 * Shows the screen's progress bar while it is busy; the owner is the activity or fragment that
 * holds the bar.
 */
public final class LoadingStateObserver implements Observer<Boolean> {
    public final Object owner;

    public LoadingStateObserver(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Boolean busy) {
        View progressBar = null;
        if (owner instanceof Activity) {
            progressBar = ((Activity) owner).findViewById(ViewIds.progressBar);
        } else if (owner instanceof Fragment && ((Fragment) owner).getView() != null) {
            progressBar = ((Fragment) owner).getView().findViewById(ViewIds.progressBar);
        }
        if (progressBar != null) {
            progressBar.setVisibility(Boolean.TRUE.equals(busy) ? View.VISIBLE : View.GONE);
        }
    }
}
