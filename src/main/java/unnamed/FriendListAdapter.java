/*
 * RecyclerView adapter for a list of users. replaceItems swaps the whole list, onCreateViewHolder
 * inflates friend_user_layout into a FriendViewHolder that is given this adapter, and
 * onBindViewHolder fills one row from a UserUiModel. Each bind also attaches new click listeners
 * for the row and its friend button, each carrying the holder and the user.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mix.mixupload.R;

public final class FriendListAdapter extends RecyclerView.Adapter implements FriendItemListener {

  public final RequestCallbacks listener;
  public final ArrayList<UserUiModel> items;

  public FriendListAdapter(RequestCallbacks listener) {
    this.listener = listener;
    this.items = new ArrayList<>();
  }

  /**
   * Copies the given items into the adapter's own list and redraws every row, because no
   * item-level change is computed.
   */
  public final void replaceItems(List<UserUiModel> newItems) {
    this.items.clear();
    this.items.addAll(newItems);
    this.notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    FriendViewHolder friendHolder = (FriendViewHolder) holder;
    final UserUiModel user = this.items.get(position);
    View itemView = friendHolder.itemView;
    // Listeners are rebuilt on every bind because holders are recycled, and a kept listener would
    // still hold the previous user.
    itemView.setOnClickListener(new FriendItemClickListener(friendHolder, user));

    ((TextView) itemView.findViewById(ViewIds.nameTextView)).setText(user.name);
    ((TextView) itemView.findViewById(ViewIds.nickNameTextView)).setText(user.urlName);
    ((TextView) itemView.findViewById(ViewIds.nickNameTextView))
        .setTextColor(Color.parseColor(user.colorHex));
    ViewUtils.loadImage((ImageView) itemView.findViewById(ViewIds.avatarImageView), user.avatarUrl,
        R.drawable.default_avatar);
    // INVISIBLE rather than GONE keeps the indicator's space, so the row layout does not shift.
    if (user.isOnline) {
      ((ImageView) itemView.findViewById(ViewIds.onlineImageView)).setVisibility(View.VISIBLE);
    } else {
      ((ImageView) itemView.findViewById(ViewIds.onlineImageView)).setVisibility(View.INVISIBLE);
    }

    // The status icon is shown only when loadImage returns true.
    if (ViewUtils.loadImage((ImageView) itemView.findViewById(ViewIds.statusIconView),
        user.iconUrl,
        R.drawable.ic_launcher_small)) {
      ((ImageView) itemView.findViewById(ViewIds.statusIconView)).setVisibility(View.VISIBLE);
    } else {
      ((ImageView) itemView.findViewById(ViewIds.statusIconView)).setVisibility(View.INVISIBLE);
    }

    TextView friendButton = (TextView) itemView.findViewById(ViewIds.friendButton);
    friendButton.setVisibility(View.VISIBLE);
    // Statuses 0 to 3 each pick a label. Any other value hides the button.
    switch (user.status) {
      case 0:
        friendButton.setText(R.string.user_info_to_friends);
        break;
      case 1:
        friendButton.setText(R.string.wait_confirm);
        break;
      case 2:
        friendButton.setText(R.string.user_info_in_friends);
        break;
      case 3:
        friendButton.setText(R.string.sent);
        break;
      default:
        friendButton.setVisibility(View.GONE);
    }

    int background;
    // Only status 0 gets the open-dialog background. Every other status, hidden buttons included,
    // gets the red one.
    if (user.status == 0) {
      background = R.drawable.profile_open_dialog_button_bg;
    } else {
      background = R.drawable.red_button_new_bg;
    }

    friendButton.setBackgroundResource(background);
    friendButton.setOnClickListener(new FriendButtonClickListener(friendHolder, user));
  }

  @Override
  public int getItemCount() {
    return this.items.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new FriendViewHolder(
        PrefsUtil.inflate(parent, R.layout.friend_user_layout, parent, false), this);
  }
}
