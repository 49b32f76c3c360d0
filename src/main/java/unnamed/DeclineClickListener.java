/*
 * Forwards a decline click to the adapter's listener as onItemRemoved with the request given at
 * construction.
 */
package unnamed;

import android.view.View;

/** Declines the friend request of the row. */
public final class DeclineClickListener implements View.OnClickListener {
    public final AdapterPresenter presenter;
    public final FriendRequest request;

    public DeclineClickListener(AdapterPresenter presenter, FriendRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public void onClick(View view) {
        presenter.adapter.listener.onItemRemoved(request);
    }
}
