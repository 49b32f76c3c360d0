package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

/**
 * Shows the screen's progress bar while a call runs and hides it after; the owner is the
 * confirm-mail activity or the ticket screen's fragment.
 */
public final class LoadingStateObserver implements Observer<Boolean> {
    public final Object owner;

    public LoadingStateObserver(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Boolean loading) {
        View root = owner instanceof Fragment ? ((Fragment) owner).getView() : ((Activity) owner).getWindow().getDecorView();
        View progressBar = root != null ? root.findViewById(ViewIds.progressBar) : null;
        if (progressBar != null) {
            progressBar.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE);
        }
    }
}
