package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToPositionTask2 implements Runnable {

    public final FragmentHolder owner;
    public final Pair4 data;

    @Override
    public final void run() {
        RecyclerView recyclerView = (RecyclerView) owner.fragment.findCachedView(ViewIds.tracksRecyclerView);
        if (recyclerView != null) {
            recyclerView.scrollToPosition(((Number) data.second).intValue());
        }
    }

    public ScrollToPositionTask2(FragmentHolder owner, Pair4 data) {
        this.owner = owner;
        this.data = data;
    }
}
