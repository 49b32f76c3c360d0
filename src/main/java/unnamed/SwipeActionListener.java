/*
 * Click handler for a swiped row: it calls the swipe layout, then passes a value read from the
 * holder, together with the code 3, to the holder's listener, which must be a PlaylistAdapter2 or
 * the cast throws.
 */
package unnamed;

import android.view.View;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

public final class SwipeActionListener implements View.OnClickListener {
    public final SwipeRevealLayout swipeLayout;
    public final BaseViewHolder holder;

    @Override
    public final void onClick(View v) {
        swipeLayout.a(true);
        AdapterListener listener = BaseViewHolder.getListener(holder);
        int position = holder.d();
        ((PlaylistAdapter2) listener).onSwipeAction(position, 3);
    }

    public SwipeActionListener(final SwipeRevealLayout swipeLayout, final BaseViewHolder holder, final Track track) {
        this.swipeLayout = swipeLayout;
        this.holder = holder;
    }
}
