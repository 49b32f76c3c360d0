package unnamed;

/**
 * Timeline with exactly one window and one period. The window spans the whole period of
 * durationUs.
 */
public final class SinglePeriodTimeline extends Config {

    /**
     * The only period uid. getIndexOfPeriod matches against it with equals.
     */
    public static final Object UID = new Object();

    /** The presentation start time; always unset. */
    public final long presentationStartTimeMs;

    /** The window start time; always unset. */
    public final long windowStartTimeMs;

    /** The period duration. */
    public final long periodDurationUs;

    /** The window duration. May be unset. */
    public final long windowDurationUs;

    /** The position of the window in the period, in microseconds. */
    public final long windowPositionInPeriodUs;

    /** The default position relative to the start of the window at which to start playback, in
     * microseconds. */
    public final long windowDefaultStartPositionUs;
    public final boolean isSeekable;
    public final boolean isDynamic;
    public final Object tag;

    /**
     * Creates a timeline with one period of known duration.
     *
     * @param durationUs The duration of the one period in the timeline, in microseconds.
     * @param isSeekable Whether seeking is supported within the period.
     * @param isDynamic Whether the timeline is dynamic.
     * @param tag A tag to associate with the window.
     */
    public SinglePeriodTimeline(
            long durationUs, boolean isSeekable, boolean isDynamic, Object tag) {
        // Long.MIN_VALUE + 1 is the unset value for both start times.
        this.presentationStartTimeMs = -9223372036854775807L;
        this.windowStartTimeMs = -9223372036854775807L;
        this.periodDurationUs = durationUs;
        // The window duration equals the period duration at offset 0, so the window covers the
        // whole period.
        this.windowDurationUs = durationUs;
        this.windowPositionInPeriodUs = 0;
        this.windowDefaultStartPositionUs = 0;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.tag = tag;
    }

    @Override
    public int getWindowCount() {
        return 1;
    }

    @Override
    public Window getWindow(
            int windowIndex, Window window, boolean setTag, long defaultPositionProjectionUs) {
        // Only index 0 is valid.
        Assertions.checkIndex(windowIndex, 0, 1);
        Object tag = setTag ? this.tag : null;
        long defaultPositionUs = windowDefaultStartPositionUs;
        // For dynamic timelines the projection moves the default position. An unset window
        // duration, or a result past the window end, gives unset. For example, a duration of
        // 10,000,000 with projection 3,000,000 gives 3,000,000, while 12,000,000 gives unset.
        if (isDynamic && defaultPositionProjectionUs != 0) {
            if (windowDurationUs == -9223372036854775807L) {
                defaultPositionUs = -9223372036854775807L;
            } else {
                defaultPositionUs += defaultPositionProjectionUs;
                if (defaultPositionUs > windowDurationUs) {
                    defaultPositionUs = -9223372036854775807L;
                }
            }
        }
        window.tag = tag;
        window.presentationStartTimeMs = presentationStartTimeMs;
        window.windowStartTimeMs = windowStartTimeMs;
        window.isSeekable = isSeekable;
        window.isDynamic = isDynamic;
        window.defaultPositionUs = defaultPositionUs;
        window.durationUs = windowDurationUs;
        window.firstPeriodIndex = 0;
        window.lastPeriodIndex = 0;
        window.positionInFirstPeriodUs = windowPositionInPeriodUs;
        return window;
    }

    @Override
    public int getPeriodCount() {
        return 1;
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        Assertions.checkIndex(periodIndex, 0, 1);
        // A uid is set only when ids are requested.
        Object id = setIds ? UID : null;
        period.set(
                /* id= */ null,
                id,
                /* windowIndex= */ 0,
                periodDurationUs,
                -windowPositionInPeriodUs);
        return period;
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        return UID.equals(uid) ? 0 : -1;
    }

}
