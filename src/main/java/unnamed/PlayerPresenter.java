package unnamed;

/**
 * A screen's player listener: MixPlayer tells it the play state and the time.
 */
public interface PlayerPresenter {

    void onPlayingChanged(boolean isPlaying);

    void onTimeChanged(TrackTimeUiData data);
}
