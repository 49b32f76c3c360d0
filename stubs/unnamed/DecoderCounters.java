package unnamed;

/**
 * Stands in for ExoPlayer's DecoderCounters, the decoder statistics handed to PlaybackListener. Nothing here reads them.
 */
public final class DecoderCounters {
}
