package unnamed;

/**
 * Converts 33-bit 90 kHz PTS values to microseconds and undoes wrap-around. It offsets times so
 * the first adjusted sample lands at firstPts. A firstPts of Long.MAX_VALUE disables the offset.
 */
public final class PtsTimestampAdjuster {

    /**
     * Volatile because it is read without the lock. It stays unset until the first timestamp is
     * adjusted.
     */
    public volatile long lastPts = -9223372036854775807L;
    public long offsetUs;
    public long firstPts;

    /**
     * @param firstSampleTimestampUs The desired value of the first adjusted sample timestamp in
     *     microseconds.
     */
    public PtsTimestampAdjuster(long firstSampleTimestampUs) {
        setFirstSampleTimestampUs(firstSampleTimestampUs);
    }

    /**
     * Returns zero if the first sample timestamp is {@link Long#MAX_VALUE}, the offset applied to
     * adjusted timestamps once a timestamp has been adjusted, or unset otherwise.
     */
    public long getCurrentTimestampUs() {
        return firstPts == Long.MAX_VALUE ? 0 : (lastPts != -9223372036854775807L ? offsetUs : -9223372036854775807L);
    }

    /**
     * Unwraps a PTS value that may have wrapped.
     *
     * @param ptsTimestamp 33 bit PTS timestamp.
     * @return The unwrapped value.
     */
    public long unwrapTimestamp(long ptsTimestamp) {
        if (ptsTimestamp == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        if (lastPts != -9223372036854775807L) {
            // The wrap count for the current PTS may be closestWrapCount or (closestWrapCount - 1),
            // and we need to snap to the one closest to the last timestamp (in 90 kHz units).
            // 8589934592 is 2^33, the PTS wrap-around value.
            long lastPtsValue = lastPts * 90000L / 1000000L;
            // Adding 2^32, half a wrap, rounds to the nearest wrap count instead of the floor.
            long closestWrapCount = (lastPtsValue + 4294967296L) / 8589934592L;
            long ptsWrapBelow = ptsTimestamp + (8589934592L * (closestWrapCount - 1));
            long ptsWrapAbove = ptsTimestamp + (8589934592L * closestWrapCount);
            ptsTimestamp =
                    Math.abs(ptsWrapBelow - lastPtsValue) < Math.abs(ptsWrapAbove - lastPtsValue)
                            ? ptsWrapBelow
                            : ptsWrapAbove;
        }
        // Converts ticks to microseconds. For example, 90,000 ticks is 1,000,000 µs.
        long timeUs = ptsTimestamp * 1000000L / 90000L;
        return adjustTimestamp(timeUs);
    }

    /**
     * Sets the desired value of the next adjusted timestamp of a sample.
     *
     * @param firstSampleTimestampUs The desired value in microseconds.
     */
    public synchronized void setFirstSampleTimestampUs(long firstSampleTimestampUs) {
        // Allowed only before any timestamp has been adjusted.
        Assertions.checkState(lastPts == -9223372036854775807L);
        this.firstPts = firstSampleTimestampUs;
    }

    /**
     * Adjusts a second value in microseconds.
     *
     * @param timeUs The value in microseconds.
     * @return The adjusted second value in microseconds.
     */
    public long adjustTimestamp(long timeUs) {
        if (timeUs == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        // If we haven't adjusted any timestamp previously, we adjust the new timestamp so that it
        // corresponds to firstSampleTimestampUs.
        if (lastPts != -9223372036854775807L) {
            lastPts = timeUs;
        } else {
            if (firstPts != Long.MAX_VALUE) {
                // For example, with firstPts 0 and a first time of 5,000,000 the offset is
                // -5,000,000.
                offsetUs = firstPts - timeUs;
            }
            // Sets the first timestamp under the lock and wakes any thread waiting on this object.
            synchronized (this) {
                lastPts = timeUs;
                notifyAll();
            }
        }
        return timeUs + offsetUs;
    }

}
