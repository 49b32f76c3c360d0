/*
 * Scroll listener that passes the last visible item position and the adapter's item count to the
 * presenter's view model on every vertical scroll.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class PaginationScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy == 0) {
            // No vertical movement
            return;
        }

        // The position comes from the LinearLayoutManager, and the count is read from the adapter
        // at scroll time.
        presenter.getViewModel().updatePosition(this.layoutManager.findLastVisibleItemPosition(),
                SearchResultsFragment.getAdapter(this.presenter).getItemCount());
    }

    public final SearchResultsFragment presenter;

    public final LinearLayoutManager layoutManager;

    public PaginationScrollListener(SearchResultsFragment presenter, LinearLayoutManager layoutManager) {
        this.presenter = presenter;
        this.layoutManager = layoutManager;
    }
}
