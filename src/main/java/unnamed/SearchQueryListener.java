/*
 * Sends both typed changes and submitted text to SendFriendFragment.Companion.submitQuery, so each
 * keystroke triggers a query. Returning true marks each event handled, so SearchView skips its
 * default submit action.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final SendFriendFragment sendFriendFragment;

    public SearchQueryListener(SendFriendFragment sendFriendFragment) {
        this.sendFriendFragment = sendFriendFragment;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        SendFriendFragment.Companion.submitQuery(this.sendFriendFragment, query);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        SendFriendFragment.Companion.submitQuery(this.sendFriendFragment, query);
        return true;
    }
}
