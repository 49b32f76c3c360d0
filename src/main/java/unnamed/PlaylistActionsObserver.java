package unnamed;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Redraws the queue screen's rows when the play state of the lists changes (PlaylistStateHolder).
 */
public final class PlaylistActionsObserver implements Observer<Track> {
    public final CurrentPlaylistFragment fragment;

    public PlaylistActionsObserver(CurrentPlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Track track) {
        RecyclerView.Adapter adapter = ((RecyclerView) fragment.requireView().findViewById(ViewIds.tracksRecyclerView)).getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
