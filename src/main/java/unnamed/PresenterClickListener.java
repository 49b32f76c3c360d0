package unnamed;

import android.view.View;

public final class PresenterClickListener implements View.OnClickListener {

    public PresenterClickListener(AdapterPresenter adapterPresenter, FriendRequest request) {
        this.presenter = adapterPresenter;
    }

    @Override
    public final void onClick(View view) {
        ItemInfo item = AdapterPresenter.getAdapter(this.presenter);
        int position = this.presenter.getAdapterPosition();
        FriendsAdapter friendsAdapter = (FriendsAdapter) item;
        // The item is read from the adapter's list at click time, so the list must still hold
        // index position.
        friendsAdapter.listener.onItemAdded(friendsAdapter.items.get(position));
    }
    public final AdapterPresenter presenter;
}
