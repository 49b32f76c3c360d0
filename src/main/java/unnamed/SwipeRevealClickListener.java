/*
 * On a click it calls the layout's a with true, then passes the owner's position from d() to the
 * owner's listener with action 0. The listener must be a PlaylistAdapter2 or the cast throws.
 */
package unnamed;

import android.view.View;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

public final class SwipeRevealClickListener implements View.OnClickListener {

  @Override
  public final void onClick(View view) {
    this.layout.a(true);
    TrackListener listener = BaseViewHolder.getListener(this.owner);
    int position = this.owner.d();
    ((PlaylistAdapter2)listener).onSwipeAction(position, 0);
  }

  public SwipeRevealClickListener(SwipeRevealLayout layout, BaseViewHolder owner, Track track) {
    this.layout = layout;
    this.owner = owner;
  }

  public final SwipeRevealLayout layout;
  public final BaseViewHolder owner;
}
