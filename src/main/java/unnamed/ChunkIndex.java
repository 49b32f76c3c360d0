package unnamed;

import java.util.Arrays;

/**
 * Seek map over chunks. The four arrays are parallel, and timesUs must be ascending for the binary
 * search.
 */
public final class ChunkIndex implements SeekMap {

    public final int[] sizes;
    public final long[] offsets;
    public final long[] durationsUs;
    public final long[] timesUs;
    public final long durationUs;
    public final int length;

    /**
     * @param sizes An array containing the size of each chunk, in bytes.
     * @param offsets An array containing the byte offset of each chunk.
     * @param durationsUs An array containing the duration of each chunk, in microseconds.
     * @param timesUs An array containing the presentation time of each chunk, in microseconds.
     */
    public ChunkIndex(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.durationsUs = durationsUs;
        this.timesUs = timesUs;
        // The length comes from sizes, so the other arrays must be at least as long.
        length = sizes.length;
        if (length > 0) {
            // Total duration is the last chunk's start plus its duration. For example, 8,000,000 +
            // 2,000,000 = 10,000,000 µs. An empty index gives 0.
            durationUs = durationsUs[length - 1] + timesUs[length - 1];
        } else {
            durationUs = 0;
        }
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        int chunkIndex = Util.binarySearchFloor(timesUs, timeUs, true, true);
        SeekPoint firstSeekPoint = new SeekPoint(this.timesUs[chunkIndex], offsets[chunkIndex]);
        // An exact hit or the last chunk yields one point. Otherwise the time is bracketed by this
        // chunk and the next.
        if (firstSeekPoint.timeUs >= timeUs || chunkIndex == length - 1) {
            return new SeekPoints(firstSeekPoint, firstSeekPoint);
        } else {
            SeekPoint secondSeekPoint =
                    new SeekPoint(this.timesUs[chunkIndex + 1], offsets[chunkIndex + 1]);
            return new SeekPoints(firstSeekPoint, secondSeekPoint);
        }
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public String toString() {
        return "ChunkIndex(" + "length=" + length + ", sizes=" + Arrays.toString(sizes) + ", offsets="
                + Arrays.toString(offsets) + ", timeUs=" + Arrays.toString(timesUs) + ", durationsUs="
                + Arrays.toString(durationsUs) + ")";
    }
}
