package unnamed;

import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import mix.mixupload.presentation.main.MainActivity;

/**
 * Shows the drawer's header lines and menu rows.
 */
public final class TrackObserver implements Observer<DrawerData> {
    public final MainActivity activity;

    public TrackObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(DrawerData data) {
        ((TextView) this.activity.findCachedView(ViewIds.userNameTextView)).setText(data.headerTitle);
        ((TextView) this.activity.findCachedView(ViewIds.statusTextView)).setText(data.headerSubtitle);
        MainActivity.access$getMenuAdapter$p(this.activity).setItems(data.items);
    }
}
