/*
 * Casts the holder's adapter to FriendListAdapter and passes the tapped user to that adapter's
 * listener through onUpdateStatus. The cast fails if the holder belongs to any other adapter.
 */
package unnamed;

import android.view.View;

/** A tap on a found user's row. */
public final class FriendItemClickListener implements View.OnClickListener {
    public final FriendViewHolder holder;
    public final UserUiModel user;

    public FriendItemClickListener(FriendViewHolder holder, UserUiModel user) {
        this.holder = holder;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        ((FriendListAdapter) holder.adapter).listener.onUpdateStatus(user);
    }
}
