package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Redraws a track list screen's rows (its tracksRecyclerView) when the play state of the lists
 * changes (PlaylistStateHolder).
 */
public final class PlaylistStateObserver implements Observer<Track> {
    public final Fragment fragment;

    public PlaylistStateObserver(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Track track) {
        RecyclerView list = fragment.getView() != null ? fragment.getView().findViewById(ViewIds.tracksRecyclerView) : null;
        if (list != null && list.getAdapter() != null) {
            list.getAdapter().notifyDataSetChanged();
        }
    }
}
