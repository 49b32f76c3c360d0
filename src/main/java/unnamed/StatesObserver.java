package unnamed;

import androidx.lifecycle.Observer;

/**
 * Shows a changed track (a like, say) on the current track screen when it is the track shown.
 */
public final class StatesObserver implements Observer<Track> {
    public final CurrentTrackFragment2 fragment;

    public StatesObserver(CurrentTrackFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Track track) {
        Track shown = fragment.getViewModel().track;
        if (track != null && shown != null && shown.getId().equals(track.getId())) {
            fragment.renderTrack(track);
        }
    }
}
