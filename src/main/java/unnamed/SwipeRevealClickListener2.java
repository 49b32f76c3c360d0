/*
 * Click listener for a track row. It calls a(true) on the swipe layout, then takes the holder's
 * listener and calls a on it as a TracksAdapter with the holder's d() position and 1.
 */
package unnamed;

import android.view.View;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

public final class SwipeRevealClickListener2 implements View.OnClickListener {

    public final SwipeRevealLayout layout;
    public final BaseViewHolder viewHolder;

    public SwipeRevealClickListener2(SwipeRevealLayout swipeRevealLayout, BaseViewHolder trackItemViewHolder, Track track) {
        this.layout = swipeRevealLayout;
        this.viewHolder = trackItemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        this.layout.a(true);
        // The cast below requires that the listener is a TracksAdapter; any other listener type
        // throws ClassCastException.
        TrackListener trackListener = BaseViewHolder.getListener(this.viewHolder);
        int position = this.viewHolder.d();
        ((TracksAdapter) trackListener).a(position, 1);
    }
}
