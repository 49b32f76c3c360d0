package unnamed;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Loads the next comments once the screen is scrolled to the end of the comment list.
 */
public final class CommentsScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final CurrentTrackFragment2 fragment;
    public final LinearLayoutManager layoutManager;

    public CommentsScrollListener(CurrentTrackFragment2 fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The end of the content is reached when nothing is left below the scroll view's bottom edge.
        if (view.getChildCount() > 0 && scrollY > oldScrollY
                && scrollY + view.getHeight() >= view.getChildAt(0).getMeasuredHeight()
                && fragment.getAdapter().needLoadMoreComments()) {
            fragment.getViewModel().loadMoreIfNeeded(layoutManager.getItemCount() - 1, layoutManager.getItemCount());
        }
    }
}
