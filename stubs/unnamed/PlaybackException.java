package unnamed;

/**
 * Stands in for ExoPlayer's ExoPlaybackException, the playback failure handed to PlaybackListener.
 */
public final class PlaybackException extends Exception {
}
