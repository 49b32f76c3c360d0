/*
 * Observes a pair of track list and position. It submits the list to the fragment's adapter,
 * forces a full refresh and scrolls the tracks view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import androidx.lifecycle.Observer;
import kotlin.Pair;

public final class TracksObserver implements Observer {

    public final CurrentPlaylistFragment m;

    @Override
    public void onChanged(Object u) {
        Pair pair = (Pair) u;
        m.getAdapter().submitList((List) pair.getFirst());
        m.getAdapter().notifyDataSetChanged();
        // A value of -1 or below means the current scroll stays as it is.
        if (((Number) pair.getSecond()).intValue() > -1) {
            ((RecyclerView) m.requireView().findViewById(ViewIds.tracksRecyclerView)).scrollToPosition(((Number) pair.getSecond()).intValue());
        }
    }

    public TracksObserver(CurrentPlaylistFragment m) {
        this.m = m;
    }
}
