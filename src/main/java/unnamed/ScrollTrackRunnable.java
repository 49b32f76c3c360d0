package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls the tracks list to the given position, if the list is present.
 */
public final class ScrollTrackRunnable implements Runnable {

  public final TrackListFragment owner;
  public final Pair4 position;

  public ScrollTrackRunnable(TrackListFragment ownerMain, Pair4 positionCoordinates) {
    owner = ownerMain;
    position = positionCoordinates;
  }

  @Override
  public final void run() {
    final RecyclerView view = (RecyclerView) owner.fragment.findViewById(ResourceIds.tracksRecyclerView);
    if (view == null) return;
    view.scrollToPosition(((Number) position.value).intValue());
  }
}
