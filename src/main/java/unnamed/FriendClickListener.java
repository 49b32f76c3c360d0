/*
 * Sends the tapped friend request to the listener of the presenter's adapter through
 * onItemChanged. It keeps nothing beyond the presenter and the row item it was built with.
 */
package unnamed;

import android.view.View;

/** A tap on a friend's row. */
public final class FriendClickListener implements View.OnClickListener {
    public final AdapterPresenter presenter;
    public final FriendRequest item;

    public FriendClickListener(AdapterPresenter presenter, FriendRequest item) {
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        presenter.adapter.listener.onItemChanged(item);
    }
}
