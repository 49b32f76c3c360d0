package unnamed;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import kotlin.Pair;

/**
 * Applies a loaded (list, value) pair from a Pair to the genres screen's track list.
 */
public final class TracksLoadObserver<T> implements Observer<Object> {
    public final GenresFragment $this_with;

    @Override
    public void onChanged(Object o) {
        Pair pair = (Pair) o;
        // The adapter gets the list first; the posted runnable runs later on the RecyclerView's
        // queue, after this call returns.
        GenresFragment.getAdapter($this_with).submitList((List) pair.first);
        ((RecyclerView) $this_with.findViewById(ViewIds.tracksRecyclerView)).post(new TracksLoadRunnable(this, pair));
    }

    public TracksLoadObserver(GenresFragment $receiver) {
        $this_with = $receiver;
    }
}
