package unnamed;

import android.view.View;

/** The friend button of a found user: asks for the friend status change its url names. */
public final class FriendButtonClickListener implements View.OnClickListener {
    public final FriendViewHolder holder;
    public final UserUiModel user;

    public FriendButtonClickListener(FriendViewHolder holder, UserUiModel user) {
        this.holder = holder;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        ((FriendListAdapter) holder.adapter).listener.onChangeStatus(user);
    }
}
