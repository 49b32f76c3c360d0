package unnamed;

/**
 * The current track screen's player listener: when the player moves on to another track, the
 * screen loads that one.
 */
public final class TrackPlaybackListener implements TrackListener {
    public final TrackViewModel viewModel;

    public TrackPlaybackListener(TrackViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onTrackChanged(Track track) {
        Track shown = viewModel.track;
        if (shown == null || !shown.getId().equals(track.getId())) {
            viewModel.loadTrackData(false);
        }
    }
}
