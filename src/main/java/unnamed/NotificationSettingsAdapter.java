/*
 * RecyclerView adapter over a list of NotificationSetting, with one row per setting showing its
 * title and optional email and push switches. A null Boolean hides that channel's layout, and a
 * non-null one shows the switch with that checked state. Each bind clears the switch's old
 * listener before setting the state, then attaches a new listener that holds the current holder
 * and setting. getItemCount and binding both read items directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import mix.mixupload.R;

public final class NotificationSettingsAdapter extends RecyclerView.Adapter implements ItemViewModel {

    public ArrayList<NotificationSetting> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder x, int i) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) x;
        // The position comes from RecyclerView and must index into items.
        NotificationSetting notificationSetting = this.items.get(i);
        View view = itemViewHolder.itemView;
        TextView settingsNameTextView = (TextView) view.findViewById(ViewIds.settingsNameTextView);
        settingsNameTextView.setText(notificationSetting.title);

        // A null emailEnabled means the setting has no email channel, so the whole email section
        // is hidden.
        if (notificationSetting.emailEnabled == null) {
            LinearLayout emailLayout = (LinearLayout) view.findViewById(ViewIds.emailLayout);
            emailLayout.setVisibility(View.GONE);
        } else {
            LinearLayout emailLayout2 = (LinearLayout) view.findViewById(ViewIds.emailLayout);
            emailLayout2.setVisibility(View.VISIBLE);
            SwitchCompat emailSwitchView = (SwitchMaterial) view.findViewById(ViewIds.emailSwitchView);
            Boolean bool = notificationSetting.emailEnabled;
            if (bool != null) {
                // A recycled row still carries the listener from its previous setting, so it is
                // removed first; otherwise setChecked would report a change to the wrong setting.
                emailSwitchView.setOnCheckedChangeListener(null);
                emailSwitchView.setChecked(bool.booleanValue());
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
            SwitchMaterial emailSwitchView2 = (SwitchMaterial) view.findViewById(ViewIds.emailSwitchView);
            // A new listener is attached on every bind, so it always refers to the setting at this
            // position.
            emailSwitchView2.setOnCheckedChangeListener(new EmailCheckedChangeListener(itemViewHolder, notificationSetting));
        }

        // The push switch follows the same pattern: hide it on null, otherwise clear the listener,
        // set the state and attach a new listener.
        if (notificationSetting.pushEnabled == null) {
            LinearLayout pushLayout = (LinearLayout) view.findViewById(ViewIds.pushLayout);
            pushLayout.setVisibility(View.GONE);
        } else {
            LinearLayout pushLayout2 = (LinearLayout) view.findViewById(ViewIds.pushLayout);
            pushLayout2.setVisibility(View.VISIBLE);
            SwitchCompat pushSwitchView = (SwitchMaterial) view.findViewById(ViewIds.pushSwitchView);
            Boolean bool2 = notificationSetting.pushEnabled;
            if (bool2 != null) {
                pushSwitchView.setOnCheckedChangeListener(null);
                pushSwitchView.setChecked(bool2.booleanValue());
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
            SwitchMaterial pushSwitchView2 = (SwitchMaterial) view.findViewById(ViewIds.pushSwitchView);
            pushSwitchView2.setOnCheckedChangeListener(new PushCheckedChangeListener(itemViewHolder, notificationSetting));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated with attachToRoot false because RecyclerView adds the view itself.
        // The holder also receives this adapter.
        return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_profile_notification, viewGroup, false), this);
    }
}
