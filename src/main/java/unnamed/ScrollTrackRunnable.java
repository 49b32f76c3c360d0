package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.Pair;

/**
 * Scrolls the tracks list to the given position, if the list is present.
 */
public final class ScrollTrackRunnable implements Runnable {

  public final TrackListFragment owner;
  public final Pair position;

  public ScrollTrackRunnable(TrackListFragment ownerMain, Pair positionCoordinates) {
    owner = ownerMain;
    position = positionCoordinates;
  }

  @Override
  public final void run() {
    final RecyclerView view = (RecyclerView) owner.fragment.findViewById(ViewIds.tracksRecyclerView);
    if (view == null) return;
    view.scrollToPosition(((Number) position.getSecond()).intValue());
  }
}
