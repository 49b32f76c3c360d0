package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import androidx.lifecycle.Observer;
import kotlin.Pair;

public final class TracksObserver<T> implements Observer {

    public final CurrentPlaylistFragment m;

    @Override
    public void onChanged(Object u) {
        Pair pair = (Pair) u;
        CurrentPlaylistFragment.getAdapter(m).updateItems((List) pair.first);
        if (((Number) pair.second).intValue() > -1) {
            ((RecyclerView) m.findCachedView(ViewIds.tracksRecyclerView)).scrollToPosition(((Number) pair.second).intValue());
        }
    }

    public TracksObserver(CurrentPlaylistFragment m) {
        this.m = m;
    }
}
