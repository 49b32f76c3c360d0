package unnamed;

/**
 * Stands in for ExoPlayer's Timeline: the windows (what the user sees as one item) and periods
 * (pieces of media) that a media source offers, read through reusable Window and Period holders.
 */
public abstract class Config {

    /**
     * A window of the timeline. The time fields are in microseconds.
     */
    public static final class Window {
        public Object tag;
        public long presentationStartTimeMs;
        public long windowStartTimeMs;
        public boolean isSeekable;
        public boolean isDynamic;
        public long defaultPositionUs;
        public int firstPeriodIndex;
        public int lastPeriodIndex;
        public long durationUs;
        public long positionInFirstPeriodUs;
    }

    /**
     * A period of the timeline. The time fields are in microseconds.
     */
    public static final class Period {
        public Object id;
        public Object uid;
        public int windowIndex;
        public long durationUs;
        public long positionInWindowUs;

        public Period set(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs) {
            this.id = id;
            this.uid = uid;
            this.windowIndex = windowIndex;
            this.durationUs = durationUs;
            this.positionInWindowUs = positionInWindowUs;
            return this;
        }
    }

    public abstract int getWindowCount();

    public abstract Window getWindow(int windowIndex, Window window, boolean setTag, long defaultPositionProjectionUs);

    public abstract int getPeriodCount();

    public abstract Period getPeriod(int periodIndex, Period period, boolean setIds);

    public abstract int getIndexOfPeriod(Object uid);
}
