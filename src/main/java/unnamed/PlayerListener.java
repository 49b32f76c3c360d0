package unnamed;

/**
 * MixPlayer's player listener. The player service listens for play, pause and resume requests;
 * the screens' listeners are PlayerPresenters, so each side overrides only its own calls.
 */
public interface PlayerListener {

    default void playTrackRequested(Track track) {
    }

    default void pauseOrStopPlayer(boolean complete) {
    }

    default void resumePlayer() {
    }
}
