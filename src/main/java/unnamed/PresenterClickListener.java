package unnamed;

import android.view.View;

public final class PresenterClickListener implements View.OnClickListener {

    public PresenterClickListener(AdapterPresenter adapterPresenter, FriendRequest request) {
        this.presenter = adapterPresenter;
        this.request = request;
    }

    @Override
    public final void onClick(View view) {
        FriendsAdapter friendsAdapter = (FriendsAdapter) AdapterPresenter.getAdapter(this.presenter);
        // The request bound to this row is passed on, so a pending or removed adapter
        // position cannot select the wrong item.
        friendsAdapter.listener.onItemAdded(this.request);
    }
    public final AdapterPresenter presenter;
    private final FriendRequest request;
}
