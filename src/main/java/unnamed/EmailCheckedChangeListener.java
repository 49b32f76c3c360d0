/*
 * Writes the switch's checked state into the row's NotificationSetting object on every change;
 * nothing is saved here, so keeping the setting is up to whoever holds that object.
 */
package unnamed;

import android.widget.CompoundButton;

/**
 * Keeps a notification row's e-mail switch in its setting.
 */
public final class EmailCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ItemViewHolder holder;
    public final NotificationSetting setting;

    public EmailCheckedChangeListener(ItemViewHolder holder, NotificationSetting setting) {
        this.holder = holder;
        this.setting = setting;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        setting.emailEnabled = isChecked;
    }
}
