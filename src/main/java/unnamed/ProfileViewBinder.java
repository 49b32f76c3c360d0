/*
 * Observes an ArtistProfile and fills the LabelProfileFragment header from it. It shows the
 * extra-actions button, loads the avatar, sets the name and styles the subscribe button by
 * subscription state. It also sets a new click listener built from this profile on that button and
 * replaces the playlists list with a new SubgenreAdapter for the profile's playlists, so each
 * change rebuilds the list.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import mix.mixupload.R;

public final class ProfileViewBinder<T> implements Observer<Object> {

    public final LabelProfileFragment fragment;

    public ProfileViewBinder(LabelProfileFragment labelProfileFragment) {
        this.fragment = labelProfileFragment;
    }

    @Override
    public void onChanged(Object obj) {
        // The cast assumes every observed value is an ArtistProfile.
        ArtistProfile artistProfile = (ArtistProfile) obj;
        ((ImageButton) this.fragment.findCachedView(ViewIds.extraActionsButton)).setVisibility(View.VISIBLE);
        // default_avatar is passed along with the profile's avatar value.
        ViewUtils.loadImage((ImageView) this.fragment.findCachedView(ViewIds.avatarImageView), artistProfile.getAvatar(), R.drawable.default_avatar);
        ((TextView) this.fragment.findCachedView(ViewIds.userNameTextView)).setText(artistProfile.getName());
        // Subscribed profiles get the subscribed title, the dialog-button background and a minus
        // icon. Others get the subscribe title, the red background and a grey plus icon. The icon
        // goes in the left drawable slot in both cases.
        if (artistProfile.isSubscribed()) {
            ((TextView) this.fragment.findCachedView(ViewIds.toSubscriptionsButton)).setText(R.string.subscribed_button_title);
            ((TextView) this.fragment.findCachedView(ViewIds.toSubscriptionsButton)).setBackgroundResource(R.drawable.profile_open_dialog_button_bg);
            ((TextView) this.fragment.findCachedView(ViewIds.toSubscriptionsButton))
                    .setCompoundDrawablesWithIntrinsicBounds(R.drawable.minus_white_icon_a, 0, 0, 0);
        } else {
            ((TextView) this.fragment.findCachedView(ViewIds.toSubscriptionsButton)).setText(R.string.subscribe_button_title);
            ((TextView) this.fragment.findCachedView(ViewIds.toSubscriptionsButton)).setBackgroundResource(R.drawable.red_button_bg);
            ((TextView) this.fragment.findCachedView(ViewIds.toSubscriptionsButton))
                    .setCompoundDrawablesWithIntrinsicBounds(R.drawable.grey_plus, 0, 0, 0);
        }
        ((TextView) this.fragment.findCachedView(ViewIds.toSubscriptionsButton)).setOnClickListener(new ProfileSubscribeClickListener(this, artistProfile));
        ((RecyclerView) this.fragment.findCachedView(ViewIds.playlistsRecyclerView)).setAdapter(new SubgenreAdapter(artistProfile.getPlaylists(), this.fragment));
    }
}
