/*
 * Supplies two pager tabs, the current track and the upcoming tracks, each with a title from the
 * resource manager.
 */
package unnamed;

import mix.mixupload.R;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class QueueTabsAdapter extends FragmentPagerAdapter {
    public QueueTabsAdapter(FragmentManager fragmentRegistry) {
        super(fragmentRegistry);
    }

    @Override
    public Fragment getItem(int i) {
        // The tabs in title order: the current track, then the queue.
        return i == 0 ? CurrentTrackFragment2.Companion.newInstance() : CurrentPlaylistFragment.Companion.newInstance();
    }

    @Override
    public CharSequence getPageTitle(int i) {
        // Index 0 gets the now-playing title and any other index the next-tracks title, matching
        // getItem.
        return SessionManager.INSTANCE.getResourceManager().getString(i == 0 ? R.string.current_playing : R.string.next_tracks);
    }

    @Override
    public int getCount() {
        // Fixed at two, since getItem and getPageTitle only tell index 0 apart from the rest.
        return 2;
    }
}
