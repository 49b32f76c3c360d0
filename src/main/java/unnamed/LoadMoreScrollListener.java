/*
 * Scroll listener that asks the artist profile's view model for more tracks once a
 * NestedScrollView is scrolled down to its bottom, passing the last visible row and the adapter's
 * item count.
 */
package unnamed;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

public final class LoadMoreScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final ArtistProfileFragment fragment;
    public final LinearLayoutManager layoutManager;

    public LoadMoreScrollListener(ArtistProfileFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The last child is taken as the scrolled content; a view with no children does nothing.
        View childAt = nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1);
        if (childAt != null) {
            int measuredHeight = childAt.getMeasuredHeight();
            int measuredHeight2 = nestedScrollView.getMeasuredHeight();
            // Fires only at or past the bottom and while scrolling down. Example: content 2000 px,
            // view 800 px, so the bottom is at 1200; scrollY 1200 after 1150 fires, while 1200
            // after 1250 (scrolling up) does not.
            if (scrollY >= measuredHeight - measuredHeight2 && scrollY > oldScrollY) {
                // Both values come from the adapter and layout manager at this moment, so the view
                // model decides itself whether to load.
                this.fragment.getViewModel().onScrollPosition(layoutManager.findLastVisibleItemPosition(), this.fragment.getTracksAdapter().getItemCount());
            }
        }
    }
}
