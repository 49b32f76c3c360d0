package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

/**
 * Shows the queue screen's bottom progress bar while its next page loads.
 */
public final class BusyObserver implements Observer<Boolean> {
    public final CurrentPlaylistFragment fragment;

    public BusyObserver(CurrentPlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean busy) {
        fragment.requireView().findViewById(ViewIds.bottomProgressBar)
                .setVisibility(busy != null && busy ? View.VISIBLE : View.GONE);
    }
}
