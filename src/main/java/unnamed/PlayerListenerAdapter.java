package unnamed;

/**
 * Shows the player's changes of the track on show (its play state) in the track details.
 */
public final class PlayerListenerAdapter implements TrackListener {
    public final TrackViewModel2 viewModel;

    public PlayerListenerAdapter(TrackViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onTrackChanged(Track track) {
        if (viewModel.isSameTrack(track)) {
            viewModel.getTrackData().setValue(track);
        }
    }
}
