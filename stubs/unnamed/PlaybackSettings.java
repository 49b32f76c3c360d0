package unnamed;

/**
 * Stands in for ExoPlayer's PlaybackParameters, handed to PlaybackListener. Nothing here reads them.
 */
public final class PlaybackSettings {
}
