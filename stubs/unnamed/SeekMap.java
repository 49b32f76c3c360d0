package unnamed;

/**
 * Stands in for ExoPlayer's SeekMap: maps a playback time to the stream positions to seek to.
 */
public interface SeekMap {
    boolean isSeekable();

    long getDurationUs();

    SeekPoints getSeekPoints(long timeUs);
}
