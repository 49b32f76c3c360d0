/*
 * A Runnable that, when run, scrolls the host fragment's style-parts RecyclerView to a fixed
 * position.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToPositionTask implements Runnable {

    public final ViewHost host;
    public final int position;

    public ScrollToPositionTask(ViewHost superImageFragment, int i) {
        this.host = superImageFragment;
        this.position = i;
    }

    @Override
    public final void run() {
        RecyclerView recyclerView = (RecyclerView) this.host.fragment.getCachedView(ViewIds.stylePartsRecyclerView);
        // The view lookup can return null, for example if the view no longer exists, and then
        // nothing is scrolled.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(this.position);
        }
    }
}
