/*
 * Reports scrolling of the feed list to the FeedDrawerFragment's view model, passing the last
 * visible position and the adapter's item count.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class PagingScrollListener extends RecyclerView.OnScrollListener {

    public PagingScrollListener(FeedDrawerFragment presenter,
                                LinearLayoutManager layoutManager) {
        this.presenter = presenter;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // RecyclerView also calls onScrolled with zero deltas after a layout pass, and on purely
        // horizontal scrolls dy is zero; only vertical movement is reported.
        if (dy != 0) {
            // Both numbers go to the view model together. For example, a last visible index of 18
            // is sent with a count of 20.
            this.presenter.getViewModel().updateVisiblePosition(this.layoutManager.findLastVisibleItemPosition(),
                    FeedDrawerFragment.getAdapter(presenter).getItemCount());
        }
    }

    public final LinearLayoutManager layoutManager;
    public final FeedDrawerFragment presenter;
}
