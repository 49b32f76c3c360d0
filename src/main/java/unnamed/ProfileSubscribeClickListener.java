package unnamed;

import android.view.View;

/**
 * The subscribe button of a label's page: subscribes, or ends the subscription.
 */
public final class ProfileSubscribeClickListener implements View.OnClickListener {
    public final ProfileViewBinder<?> binder;
    public final ArtistProfile profile;

    public ProfileSubscribeClickListener(ProfileViewBinder<?> binder, ArtistProfile profile) {
        this.binder = binder;
        this.profile = profile;
    }

    @Override
    public void onClick(View view) {
        binder.fragment.getViewModel().searchLabel(profile.getUrl());
    }
}
