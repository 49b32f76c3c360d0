/*
 * Writes each toggle of a notification row's push switch straight into that row's
 * NotificationSetting.
 */
package unnamed;

import android.widget.CompoundButton;

/**
 * Keeps a notification row's push switch in its setting.
 */
public final class PushCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ItemViewHolder holder;
    public final NotificationSetting setting;

    public PushCheckedChangeListener(ItemViewHolder holder, NotificationSetting setting) {
        this.holder = holder;
        this.setting = setting;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Only the in-memory setting changes; nothing here saves it or notifies another object.
        setting.pushEnabled = isChecked;
    }
}
