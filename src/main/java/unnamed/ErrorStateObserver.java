package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

import mix.mixupload.presentation.login.ConfirmMailActivity;

/**
 * True once the link was sent again: the resend button gives way to the countdown. False (the
 * countdown is over) brings the button back.
 */
public final class ErrorStateObserver implements Observer<Boolean> {
    public final ConfirmMailActivity activity;

    public ErrorStateObserver(ConfirmMailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean sent) {
        boolean counting = Boolean.TRUE.equals(sent);
        activity.findCachedView(ViewIds.sendLinkButton).setVisibility(counting ? View.GONE : View.VISIBLE);
        activity.findCachedView(ViewIds.sendLinkTextView).setVisibility(counting ? View.VISIBLE : View.GONE);
        if (counting) {
            new ResendLinkStarter(activity).start();
        }
    }
}
