package unnamed;

/**
 * Stands in for ExoPlayer's SeekMap: maps a playback time to the stream positions to seek to.
 */
public interface SeekMap {
    boolean isSeekable();

    long getDurationUs();

    SeekPoints getSeekPoints(long timeUs);

    /**
     * A seek map of media that can't be sought: every time maps to startPosition.
     */
    final class Unseekable implements SeekMap {
        private final long durationUs;
        private final long startPosition;

        public Unseekable(long durationUs, long startPosition) {
            this.durationUs = durationUs;
            this.startPosition = startPosition;
        }

        @Override
        public boolean isSeekable() {
            return false;
        }

        @Override
        public long getDurationUs() {
            return durationUs;
        }

        @Override
        public SeekPoints getSeekPoints(long timeUs) {
            SeekPoint start = new SeekPoint(0, startPosition);
            return new SeekPoints(start, start);
        }
    }
}
