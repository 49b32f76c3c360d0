package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the friends list: a header, a friend or a request waiting to be confirmed. */
public final class AdapterPresenter extends RecyclerView.ViewHolder {
    public final FriendsAdapter adapter;

    public AdapterPresenter(View view, FriendsAdapter adapter) {
        super(view);
        this.adapter = adapter;
    }

    public static ItemInfo getAdapter(AdapterPresenter presenter) {
        return presenter.adapter;
    }
}
