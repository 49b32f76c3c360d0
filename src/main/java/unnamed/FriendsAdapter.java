/*
 * RecyclerView adapter for a friends list that mixes header rows, ordinary friends and requests
 * waiting for confirmation. getItemViewType sorts each item into one of three types,
 * onCreateViewHolder inflates the matching layout and wraps it in an AdapterPresenter, and
 * onBindViewHolder fills that layout's views from the FriendRequest. Taps on the row and on accept
 * or decline buttons go to new listener objects that hold the presenter and the item.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mix.mixupload.R;

public final class FriendsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemInfo {
    public final ListenerCallback listener;
    /**
     * The list passed in is kept as given, so changes the caller makes to it show up here once the
     * adapter is notified.
     */
    public final ArrayList<FriendRequest> items;


    public FriendsAdapter(ArrayList<FriendRequest> items, ListenerCallback listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders always come from onCreateViewHolder, which only builds AdapterPresenter, so this
        // cast holds.
        AdapterPresenter presenter = (AdapterPresenter) holder;
        FriendRequest item = items.get(position);
        View view2 = presenter.itemView;
        // Header rows only get their title text; they have no click listener, avatar or status
        // views to fill.
        if (item.header) {
            ((TextView) view2.findViewById(R.id.headerTextView)).setText(item.name);
        } else {
            // A new listener is set on every bind because recycled views would otherwise keep the
            // listener of the item they showed before.
            view2.setOnClickListener(new FriendClickListener(presenter, item));
            ((TextView) view2.findViewById(R.id.nameTextView)).setText(item.name);
            ((TextView) view2.findViewById(R.id.nickNameTextView)).setText(item.nickName);
            ((TextView) view2.findViewById(R.id.nickNameTextView)).setTextColor(Color.parseColor(item.nickNameColor));
            ViewUtils.loadImage((ImageView) view2.findViewById(R.id.avatarImageView), item.avatarUrl, R.drawable.default_avatar);
            // INVISIBLE rather than GONE keeps the indicator's space, so the row layout does not
            // shift between online and offline friends.
            if (item.online) {
                view2.findViewById(R.id.onlineImageView).setVisibility(View.VISIBLE);
            } else {
                view2.findViewById(R.id.onlineImageView).setVisibility(View.INVISIBLE);
            }
            ImageView imageView = (ImageView) view2.findViewById(R.id.statusIconView);
            // loadImage's boolean result decides whether the status icon is shown, so a missing
            // icon leaves an empty but sized slot.
            if (ViewUtils.loadImage(imageView, item.statusIconUrl, R.drawable.ic_launcher_small)) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
            // Only waiting-confirm rows are inflated from the layout that has these buttons, so
            // other rows skip this lookup.
            if (item.waitingConfirm) {
                view2.findViewById(R.id.acceptButton).setOnClickListener(new PresenterClickListener(presenter, item));
                view2.findViewById(R.id.declineButton).setOnClickListener(new DeclineClickListener(presenter, item));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Header wins over waitingConfirm: an item with both flags set gets type 2, one with only
        // waitingConfirm gets 1, and any other gets 0.
        return this.items.get(position).header ? 2 : this.items.get(position).waitingConfirm ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        int clubType = viewType;
        int viewId;

        // Types 1 and 2 get their own layouts; type 0 and any other value fall back to the plain
        // friend layout.
        if (clubType == 1) {
            viewId = R.layout.friend_waiting_confirm_layout;
        } else if (clubType == 2) {
            viewId = R.layout.friend_header_layout;
        } else {
            viewId = R.layout.friend_layout;
        }

        return new AdapterPresenter(LayoutInflater.from(parent.getContext()).inflate(viewId, parent, false), this);
    }
}
