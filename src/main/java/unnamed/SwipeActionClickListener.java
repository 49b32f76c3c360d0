/*
 * On click, calls a(true) on the swipe layout, then reports the holder's d() position with action
 * code 4 to the holder's listener, which must be an ItemActionDispatcher or the cast fails.
 */
package unnamed;

import android.view.View;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

public final class SwipeActionClickListener implements View.OnClickListener {
    public final SwipeRevealLayout trackInfoLayout;
    public final BaseViewHolder holder;

    @Override
    public final void onClick(View view) {
        this.trackInfoLayout.a(true);
        ItemActionListener listener = BaseViewHolder.getListener(this.holder);
        int position = this.holder.d();
        ((ItemActionDispatcher) listener).onItemAction(position, 4);
    }

    public SwipeActionClickListener(SwipeRevealLayout layout, BaseViewHolder holder, Track track) {
        this.trackInfoLayout = layout;
        this.holder = holder;
    }

}
