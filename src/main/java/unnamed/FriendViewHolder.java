/*
 * Holds the view of one friends-list row together with the FriendItemListener passed in with it.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FriendViewHolder extends RecyclerView.ViewHolder {
    public final FriendItemListener adapter;

    public FriendViewHolder(View view, FriendItemListener adapter) {
        super(view);
        this.adapter = adapter;
    }
}
