package unnamed;

/**
 * A screen's player listener: MixPlayer tells it the play state and the time. A track list
 * model's listener (a Router) shows neither, so both calls do nothing unless overridden.
 */
public interface PlayerPresenter {

    default void onPlayingChanged(boolean isPlaying) {
    }

    default void onTimeChanged(TrackTimeUiData data) {
    }
}
