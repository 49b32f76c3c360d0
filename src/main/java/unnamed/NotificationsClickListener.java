package unnamed;

import android.view.View;

/**
 * The notification settings screen's buttons: 0 back, 1 done (saves the changed switches), 2 try
 * again (repeats the last load or save).
 */
public final class NotificationsClickListener implements View.OnClickListener {
    public final int actionId;
    public final MyProfileNotificationsFragment fragment;

    public NotificationsClickListener(int actionId, MyProfileNotificationsFragment fragment) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (actionId) {
            case 0:
                fragment.navigateBack();
                break;
            case 1:
                fragment.getViewModel().updateNotifications(MyProfileNotificationsFragment.getAdapter(fragment).items);
                break;
            default:
                fragment.getViewModel().onSyncResult(MyProfileNotificationsFragment.getAdapter(fragment).items);
                break;
        }
    }
}
