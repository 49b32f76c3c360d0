package unnamed;

/**
 * Stands in for ExoPlayer's SeekMap.SeekPoints: the seek point at or before a time and the one
 * after it (the same point when the time is hit exactly).
 */
public final class SeekPoints {
    public final SeekPoint first;
    public final SeekPoint second;

    public SeekPoints(SeekPoint first, SeekPoint second) {
        this.first = first;
        this.second = second;
    }
}
