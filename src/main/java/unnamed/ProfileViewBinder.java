package unnamed;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import mix.mixupload.R;

public final class ProfileViewBinder<T> implements ValueObserver {

    public final LabelProfileFragment fragment;

    public ProfileViewBinder(LabelProfileFragment labelProfileFragment) {
        this.fragment = labelProfileFragment;
    }

    @Override
    public void bind(Object obj) {
        ArtistProfile artistProfile = (ArtistProfile) obj;
        ((ImageButton) this.fragment.getCachedView(ViewIds.extraActionsButton)).setVisibility(0);
        Formatter.loadImage((ImageView) this.fragment.getCachedView(ViewIds.avatarImageView), artistProfile.getAvatar(), R.drawable.default_avatar);
        ((TextView) this.fragment.getCachedView(ViewIds.userNameTextView)).setText(artistProfile.name);
        if (artistProfile.isSubscribed()) {
            ((TextView) this.fragment.getCachedView(ViewIds.toSubscriptionsButton)).setText(R.string.subscribed_button_title);
            ((TextView) this.fragment.getCachedView(ViewIds.toSubscriptionsButton)).setBackgroundResource(R.drawable.profile_open_dialog_button_bg);
            ((TextView) this.fragment.getCachedView(ViewIds.toSubscriptionsButton))
                    .setCompoundDrawablesWithIntrinsicBounds(R.drawable.minus_white_icon_a, 0, 0, 0);
        } else {
            ((TextView) this.fragment.getCachedView(ViewIds.toSubscriptionsButton)).setText(R.string.subscribe_button_title);
            ((TextView) this.fragment.getCachedView(ViewIds.toSubscriptionsButton)).setBackgroundResource(R.drawable.red_button_bg);
            ((TextView) this.fragment.getCachedView(ViewIds.toSubscriptionsButton))
                    .setCompoundDrawablesWithIntrinsicBounds(R.drawable.grey_plus, 0, 0, 0);
        }
        ((TextView) this.fragment.getCachedView(ViewIds.toSubscriptionsButton)).setOnClickListener(new ProfileSubscribeClickListener(this, artistProfile));
        ((RecyclerView) this.fragment.getCachedView(ViewIds.playlistsRecyclerView)).setAdapter(new SubgenreAdapter(artistProfile.playlists, this.fragment));
    }
}
