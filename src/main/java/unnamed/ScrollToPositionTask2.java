/*
 * Scrolls the tracks list of the owner's fragment to the number held as the pair's second value,
 * and does nothing when the view is not found.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.Pair;

public final class ScrollToPositionTask2 implements Runnable {

    public final FragmentHolder owner;
    public final Pair data;

    @Override
    public final void run() {
        RecyclerView recyclerView = (RecyclerView) owner.fragment.findCachedView(ViewIds.tracksRecyclerView);
        if (recyclerView != null) {
            recyclerView.scrollToPosition(((Number) data.getSecond()).intValue());
        }
    }

    public ScrollToPositionTask2(FragmentHolder owner, Pair data) {
        this.owner = owner;
        this.data = data;
    }
}
