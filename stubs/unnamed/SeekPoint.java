package unnamed;

/**
 * Stands in for ExoPlayer's SeekPoint: a playback time and the byte position where it starts.
 */
public final class SeekPoint {
    public final long timeUs;
    public final long position;

    public SeekPoint(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }
}
