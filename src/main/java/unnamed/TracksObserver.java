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
        m.getAdapter().submitList((List) pair.first);
        m.getAdapter().notifyDataSetChanged();
        if (((Number) pair.second).intValue() > -1) {
            ((RecyclerView) m.requireView().findViewById(ViewIds.tracksRecyclerView)).scrollToPosition(((Number) pair.second).intValue());
        }
    }

    public TracksObserver(CurrentPlaylistFragment m) {
        this.m = m;
    }
}
