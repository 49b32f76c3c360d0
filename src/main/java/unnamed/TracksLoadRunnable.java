package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;

/**
 * Runs once the genre list has its new tracks: draws them and scrolls to the position that the
 * pair carries.
 */
public final class TracksLoadRunnable implements Runnable {
    public final TracksLoadObserver<?> observer;
    public final Pair<?, ?> pair;

    public TracksLoadRunnable(TracksLoadObserver<?> observer, Pair<?, ?> pair) {
        this.observer = observer;
        this.pair = pair;
    }

    @Override
    public void run() {
        GenresFragment.getAdapter(observer.$this_with).notifyDataSetChanged();
        ((RecyclerView) observer.$this_with.findViewById(ViewIds.tracksRecyclerView)).scrollToPosition((Integer) pair.getSecond());
    }
}
