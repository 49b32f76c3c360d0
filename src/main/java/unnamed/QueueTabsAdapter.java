package unnamed;

import mix.mixupload.R;
import androidx.fragment.app.FragmentManager;

public final class QueueTabsAdapter extends FragmentTabsAdapter {
    public QueueTabsAdapter(FragmentManager fragmentRegistry) {
        super(fragmentRegistry);
    }

    @Override
    public CharSequence getPageTitle(int i) {
        // Position 0 shows the current-track title. Every other position uses the next-tracks
        // title.
        return SessionManager.INSTANCE.getResourceManager().getString(i == 0 ? R.string.current_playing : R.string.next_tracks);
    }

    @Override
    public int getCount() {
        // Always exactly two tabs.
        return 2;
    }
}
