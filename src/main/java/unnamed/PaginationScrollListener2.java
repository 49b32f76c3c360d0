/*
 * Scroll handler for a NestedScrollView on the profile screen; it reports the list position to the
 * presenter's view model once scrolling reaches the bottom.
 */
package unnamed;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

public final class PaginationScrollListener2 implements NestedScrollView.OnScrollChangeListener {
	public final ProfileFragment presenter;
	public final LinearLayoutManager layoutManager;

	@Override
	public final void onScrollChange(final NestedScrollView v, final int scrollX, final int scrollY, int oldScrollX, int oldScrollY) {
		// The last child is taken as the scroll content whose height sets the bottom.
		final View view = v.getChildAt(v.getChildCount() - 1);
		// Reached the bottom while scrolling down
		if (view != null && scrollY >= view.getMeasuredHeight() - v.getMeasuredHeight() && scrollY > oldScrollY) {
			// Passes the layout manager's last visible position and the adapter's item count, for
			// example 1200 ≥ 2000 − 800 with content 2000 and viewport 800.
			presenter.getViewModel().onItemPositionChanged(layoutManager.findLastVisibleItemPosition(),
					presenter.getTracksAdapter().getItemCount());
		}
	}

	public PaginationScrollListener2(final ProfileFragment presenter,
			final LinearLayoutManager layoutManager) {
		this.presenter = presenter;
		this.layoutManager = layoutManager;
	}
}
