package unnamed;

import android.view.View;

/**
 * The click of control number [index] of a screen: on the subscription screen 0 is back and 1 is
 * try again; on the send-to-friend dialog 0 closes it and 2 is try again.
 */
public final class ClickListener implements View.OnClickListener {
    public final int index;
    public final Object owner;

    public ClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner instanceof SendFriendFragment) {
            // The send-to-friend dialog: 0 closes it, 2 tries the list again; opening the search (1)
            // needs nothing more.
            SendFriendFragment<?> fragment = (SendFriendFragment<?>) owner;
            if (index == 0) {
                fragment.dismiss();
            } else if (index == 2) {
                fragment.getViewModel().retry();
            }
        } else if (owner instanceof SubscriptionFragment) {
            SubscriptionFragment fragment = (SubscriptionFragment) owner;
            if (index == 0) {
                fragment.navigateBack();
            } else {
                fragment.getViewModel().load();
            }
        }
    }
}
