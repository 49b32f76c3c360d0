/*
 * Scroll listener that, on each scroll with vertical movement, reports the layout manager's last
 * visible position and item count to the playlist fragment's view model.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollPagingListener extends RecyclerView.OnScrollListener {
  public final LinearLayoutManager linearLayoutManager;
  public final PlaylistFragment playlistFragment;

  public ScrollPagingListener(final PlaylistFragment playlistFragment, final LinearLayoutManager linearLayoutManager) {
    this.playlistFragment = playlistFragment;
    this.linearLayoutManager = linearLayoutManager;
  }

  @Override
  public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
    // Callbacks with dy of 0, such as horizontal-only scrolls, send no update.
    if (dy != 0) {
      this.playlistFragment.getViewModel().updatePosition(this.linearLayoutManager.findLastVisibleItemPosition(), this.linearLayoutManager.getItemCount());
    }
  }
}
