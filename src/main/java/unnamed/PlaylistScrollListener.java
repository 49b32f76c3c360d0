package unnamed;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pages a track list as it scrolls: tells the screen's model how many rows there are and the last
 * one visible, and the model loads the next page when the tail shows.
 */
public final class PlaylistScrollListener extends RecyclerView.OnScrollListener {
    public final Fragment fragment;
    public final LinearLayoutManager layoutManager;

    public PlaylistScrollListener(CurrentPlaylistFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    public PlaylistScrollListener(Top100Fragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (dy == 0 || adapter == null) {
            return;
        }
        int itemCount = adapter.getItemCount();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        if (fragment instanceof CurrentPlaylistFragment) {
            ((CurrentPlaylistFragment) fragment).getViewModel().onItemVisible(itemCount, lastVisible);
        } else {
            ((Top100Fragment) fragment).getViewModel().selectPage(itemCount, lastVisible);
        }
    }
}
