/*
 * Keeps per-sample metadata (time, byte offset, size, flags, crypto data, format, source) in
 * parallel ring arrays, where a sample's slot is relativeFirstIndex plus its position, wrapped at
 * capacity. Producers call setUpstreamFormat and then commitSample to append; consumers call
 * readData, which returns the sample at readPosition or a format change first, and skipSamples to
 * move ahead. discardTo and skipAll drop samples from the head through discardFromFront, while
 * discardUpstreamBefore drops unread ones from the tail through discardFromEnd, each returning a
 * byte offset. Most methods are synchronized; the unsynchronized helpers are reached within this
 * class only from synchronized methods.
 */
package unnamed;

public final class SampleQueue {
    /**
     * Offset of the next sample to read, counted from the first retained sample, from 0 to length.
     */
    public int readPosition;
    /**
     * Array slot of the first retained sample, kept below capacity.
     */
    public int relativeFirstIndex;
    /**
     * Number of retained samples, read and unread together.
     */
    public int length;
    public int capacity;
    /**
     * Count of samples ever dropped from the front, so the first retained sample has this absolute
     * index.
     */
    public int absoluteFirstIndex;
    public long[] timesUs;
    public long[] offsets;
    public long largestQueuedTimestampUs;
    /**
     * Largest time found by getLargestTimestamp over samples dropped from the front;
     * discardUpstreamBefore and discardFromEnd use it as a floor.
     */
    public long highestDiscardedTimestampUs;
    public int[] sources;
    public int[] sizes;
    public int[] flags;
    public TrackOutput.CryptoData[] cryptoDatas;
    public Format[] formats;
    /**
     * True until a non-null format is set; commitSample fails its state check while this is true.
     */
    public boolean upstreamFormatRequired;
    public int sourceId;
    /**
     * Cleared by the first commit with flag bit 1 set; earlier commits are dropped.
     */
    public boolean upstreamKeyframeRequired;
    public Format upstreamFormat;

    public SampleQueue() {
        this.capacity = 1000;
        this.sources = new int[this.capacity];
        this.offsets = new long[this.capacity];
        this.timesUs = new long[this.capacity];
        this.flags = new int[this.capacity];
        this.sizes = new int[this.capacity];
        this.cryptoDatas = new TrackOutput.CryptoData[this.capacity];
        this.formats = new Format[this.capacity];
        this.highestDiscardedTimestampUs = Long.MIN_VALUE;
        this.largestQueuedTimestampUs = Long.MIN_VALUE;
        this.upstreamFormatRequired = true;
        this.upstreamKeyframeRequired = true;
    }

    // returns -4 when a sample was read, -5 when a format was read, -3 when nothing was read
    public synchronized int readData(UE formatHolder, UF buffer, boolean formatRequired, boolean loadingFinished, Format downstreamFormat, SampleQueue.SampleExtrasHolder extrasHolder) {
        if(!this.hasNextSample()) {
            if(loadingFinished) {
                buffer.a = 4;
                return -4;
            } else if(this.upstreamFormat != null && (formatRequired || this.upstreamFormat != downstreamFormat)) {
                formatHolder.a = this.upstreamFormat;
                return -5;
            } else {
                return -3;
            }
        } else {
            int relativeIndex = this.getRelativeIndex(this.readPosition);
            // A sample is returned only when the reader already has its format; otherwise that
            // format is reported first with readPosition unchanged, and the next call with the new
            // downstreamFormat returns the sample.
            if(!formatRequired && this.formats[relativeIndex] == downstreamFormat) {
                // When buffer.c is null and buffer.e is 0 only time and flags are filled and
                // readPosition is not advanced, so the same sample comes back on the next call.
                boolean flagsOnly = buffer.c == null && buffer.e == 0;
                buffer.d = this.timesUs[relativeIndex];
                buffer.a = this.flags[relativeIndex];
                if(flagsOnly) {
                    return -4;
                }

                extrasHolder.size = this.sizes[relativeIndex];
                extrasHolder.offset = this.offsets[relativeIndex];
                extrasHolder.cryptoData = this.cryptoDatas[relativeIndex];
                ++this.readPosition;
                return -4;
            } else {
                formatHolder.a = this.formats[relativeIndex];
                return -5;
            }
        }
    }

    public synchronized int discardUnread() {
        // Moves the read position to the end and reports how many unread samples were passed over;
        // nothing is removed.
        int skipCount = this.length - this.readPosition;
        this.readPosition = this.length;
        return skipCount;
    }

    public synchronized boolean setUpstreamFormat(Format upstreamFormat) {
        boolean changed;
        // A null format only marks the format as required; the old upstreamFormat stays stored but
        // getUpstreamFormat hides it. True is returned only for a non-null format that differs
        // from the stored one.
        if(upstreamFormat == null) {
            this.upstreamFormatRequired = true;
        } else {
            this.upstreamFormatRequired = false;
            if(!Util.areEqual(upstreamFormat, this.upstreamFormat)) {
                this.upstreamFormat = upstreamFormat;
                changed = true;
                return changed;
            }
        }

        changed = false;
        return changed;
    }

    public int getWriteIndex() {
        // Absolute index that the next committed sample will receive.
        return this.absoluteFirstIndex + this.length;
    }

    public synchronized boolean hasNextSample() {
        return this.readPosition != this.length;
    }

    public synchronized long getLargestQueuedTimestampUs() {
        return this.largestQueuedTimestampUs;
    }

    public synchronized Format getUpstreamFormat() {
        return this.upstreamFormatRequired?null:this.upstreamFormat;
    }

    /**
     * Drops discardCount samples from the head (callers here pass at most length) and returns the
     * byte offset of the new first sample, or, if the queue became empty, the end of the last
     * dropped sample; with capacity 1000 and relativeFirstIndex wrapped to 0, that sample sat in
     * slot 999.
     */
    public final long discardFromFront(int discardCount) {
        this.highestDiscardedTimestampUs = Math.max(this.highestDiscardedTimestampUs, this.getLargestTimestamp(discardCount));
        this.length -= discardCount;
        this.absoluteFirstIndex += discardCount;
        this.relativeFirstIndex += discardCount;
        if(this.relativeFirstIndex >= this.capacity) {
            this.relativeFirstIndex -= this.capacity;
        }

        // Samples already read may be dropped too; a read position inside the dropped range moves
        // to the new head.
        this.readPosition -= discardCount;
        if(this.readPosition < 0) {
            this.readPosition = 0;
        }

        if(this.length == 0) {
            int lastIndex;
            if(this.relativeFirstIndex == 0) {
                lastIndex = this.capacity;
            } else {
                lastIndex = this.relativeFirstIndex;
            }

            --lastIndex;
            return this.offsets[lastIndex] + (long)this.sizes[lastIndex];
        }

        return this.offsets[this.relativeFirstIndex];
    }

    public synchronized long skipAll() {
        long position;
        if(this.length == 0) {
            // -1 signals that nothing was queued to discard.
            position = -1L;
        } else {
            position = this.discardFromFront(this.length);
        }

        return position;
    }

    public synchronized void rewind() {
        this.readPosition = 0;
    }

    public synchronized long discardTo(long timeUs, boolean toKeyframe, boolean stopAtReadPosition) {
        if(this.length != 0 && timeUs >= this.timesUs[this.relativeFirstIndex]) {
            // With stopAtReadPosition the search covers readPosition + 1 samples, so the sample at
            // the read position can become the new head but is never dropped.
            int searchLength = stopAtReadPosition && this.readPosition != this.length ? this.readPosition + 1 : this.length;
            // The position found is used as a count: for times 0, 10, 20, 30 all with flag bit 1
            // and timeUs 25, it returns 2, dropping 0 and 10 and keeping 20 as the new head.
            int discardCount = this.findSampleSkippable(this.relativeFirstIndex, searchLength, timeUs, toKeyframe);
            if(discardCount == -1) {
                return -1L;
            }

            return this.discardFromFront(discardCount);
        }

        return -1L;
    }

    public synchronized void updateLargestQueuedTimestampUs(long timeUs) {
        long largest = this.largestQueuedTimestampUs;
        this.largestQueuedTimestampUs = Math.max(largest, timeUs);
    }

    public synchronized int skipSamples(long timeUs, boolean toKeyframe, boolean allowTimeBeyondBuffer) {
        int relativeIndex = this.getRelativeIndex(this.readPosition);
        // Skipping is refused when nothing is unread, when timeUs precedes the next sample, or
        // when timeUs passes the largest queued time unless allowTimeBeyondBuffer is set.
        if(this.hasNextSample() && timeUs >= this.timesUs[relativeIndex] && (timeUs <= this.largestQueuedTimestampUs || allowTimeBeyondBuffer)) {
            int skipCount = this.findSampleSkippable(relativeIndex, this.length - this.readPosition, timeUs, toKeyframe);
            if(skipCount == -1) {
                return -1;
            }

            // The read position lands on the last qualifying sample at or before timeUs, so that
            // sample is read next.
            this.readPosition += skipCount;
            return skipCount;
        }

        return -1;
    }

    /**
     * Walks count samples from slot startIndex while their time is at most timeUs and returns the
     * position of the last one passing the filter (flag bit 1 when keyframe is true), or -1 if
     * none passed; one later sample ends the walk even if earlier-timed ones follow.
     */
    public final int findSampleSkippable(int startIndex, int count, long timeUs, boolean keyframe) {
        int sampleCountToTarget = -1;
        int relativeIndex = startIndex;

        for(int i = 0; i < count && this.timesUs[relativeIndex] <= timeUs; ++i) {
            if(!keyframe || (this.flags[relativeIndex] & 1) != 0) {
                sampleCountToTarget = i;
            }

            ++relativeIndex;
            if(relativeIndex == this.capacity) {
                relativeIndex = 0;
            }
        }

        return sampleCountToTarget;
    }

    public synchronized boolean discardUpstreamBefore(long timeUs) {
        boolean result;
        if(this.length == 0) {
            result = timeUs > this.highestDiscardedTimestampUs;
        } else {
            // Read samples and those dropped from the front cannot be removed here; if any of them
            // reaches timeUs, nothing is discarded and false is returned.
            long largestRead = Math.max(this.highestDiscardedTimestampUs, this.getLargestTimestamp(this.readPosition));
            if(largestRead >= timeUs) {
                result = false;
            } else {
                int retainCount = this.length;
                int relativeIndex = this.getRelativeIndex(this.length - 1);

                // Walks back from the newest sample, counting off unread samples timed at or after
                // timeUs; it stops at the first earlier sample or at readPosition.
                while(retainCount > this.readPosition && this.timesUs[relativeIndex] >= timeUs) {
                    --retainCount;
                    --relativeIndex;
                    if(relativeIndex == -1) {
                        relativeIndex = this.capacity - 1;
                    }
                }

                this.discardFromEnd(this.absoluteFirstIndex + retainCount);
                result = true;
            }
        }

        return result;
    }

    public long discardFromEnd(int discardFromIndex) {
        // discardFromIndex is absolute; the check allows removing only unread samples, from
        // discardFromIndex to the tail.
        int discardCount = this.absoluteFirstIndex + this.length - discardFromIndex;
        boolean valid = discardCount >= 0 && discardCount <= this.length - this.readPosition;
        Assertions.checkArgument(valid);
        this.length -= discardCount;
        // The largest queued time is recomputed over the remaining samples and never falls below
        // highestDiscardedTimestampUs.
        this.largestQueuedTimestampUs = Math.max(this.highestDiscardedTimestampUs, this.getLargestTimestamp(this.length));
        if(this.length == 0) {
            return 0L;
        } else {
            // Returns the byte end of the new last sample; an empty queue gives 0 instead.
            int lastIndex = this.getRelativeIndex(this.length - 1);
            return this.offsets[lastIndex] + (long)this.sizes[lastIndex];
        }
    }

    public synchronized void commitSample(long timeUs, int sampleFlags, long offset, int size, TrackOutput.CryptoData cryptoData) {
        if(this.upstreamKeyframeRequired) {
            if((sampleFlags & 1) == 0) {
                return;
            }

            this.upstreamKeyframeRequired = false;
        }

        boolean formatKnown = !this.upstreamFormatRequired;
        Assertions.checkState(formatKnown);
        this.updateLargestQueuedTimestampUs(timeUs);
        // The new sample goes into the slot just past the last one, wrapping at capacity.
        int relativeIndex = this.getRelativeIndex(this.length);
        this.timesUs[relativeIndex] = timeUs;
        this.offsets[relativeIndex] = offset;
        this.sizes[relativeIndex] = size;
        this.flags[relativeIndex] = sampleFlags;
        this.cryptoDatas[relativeIndex] = cryptoData;
        this.formats[relativeIndex] = this.upstreamFormat;
        this.sources[relativeIndex] = this.sourceId;
        ++this.length;
        if(this.length == this.capacity) {
            // grow the ring buffers, unwrapping them so the first sample is at index 0
            int newCapacity = this.capacity + 1000;
            long[] newTimesUs = new long[newCapacity];
            long[] newOffsets = new long[newCapacity];
            int[] newFlags = new int[newCapacity];
            int[] newSizes = new int[newCapacity];
            TrackOutput.CryptoData[] newCryptoDatas = new TrackOutput.CryptoData[newCapacity];
            Format[] newFormats = new Format[newCapacity];
            int[] newSources = new int[newCapacity];
            // Example: capacity 1000 and relativeFirstIndex 300 copy slots 300..999 to 0..699
            // (beforeWrap 700) and slots 0..299 to 700..999 (afterWrap 300), then capacity becomes
            // 2000.
            int beforeWrap = this.capacity - this.relativeFirstIndex;
            System.arraycopy(this.offsets, this.relativeFirstIndex, newOffsets, 0, beforeWrap);
            System.arraycopy(this.timesUs, this.relativeFirstIndex, newTimesUs, 0, beforeWrap);
            System.arraycopy(this.flags, this.relativeFirstIndex, newFlags, 0, beforeWrap);
            System.arraycopy(this.sizes, this.relativeFirstIndex, newSizes, 0, beforeWrap);
            System.arraycopy(this.cryptoDatas, this.relativeFirstIndex, newCryptoDatas, 0, beforeWrap);
            System.arraycopy(this.formats, this.relativeFirstIndex, newFormats, 0, beforeWrap);
            System.arraycopy(this.sources, this.relativeFirstIndex, newSources, 0, beforeWrap);
            int afterWrap = this.relativeFirstIndex;
            System.arraycopy(this.offsets, 0, newOffsets, beforeWrap, afterWrap);
            System.arraycopy(this.timesUs, 0, newTimesUs, beforeWrap, afterWrap);
            System.arraycopy(this.flags, 0, newFlags, beforeWrap, afterWrap);
            System.arraycopy(this.sizes, 0, newSizes, beforeWrap, afterWrap);
            System.arraycopy(this.cryptoDatas, 0, newCryptoDatas, beforeWrap, afterWrap);
            System.arraycopy(this.formats, 0, newFormats, beforeWrap, afterWrap);
            System.arraycopy(this.sources, 0, newSources, beforeWrap, afterWrap);
            this.offsets = newOffsets;
            this.timesUs = newTimesUs;
            this.flags = newFlags;
            this.sizes = newSizes;
            this.cryptoDatas = newCryptoDatas;
            this.formats = newFormats;
            this.sources = newSources;
            this.relativeFirstIndex = 0;
            this.length = this.capacity;
            this.capacity = newCapacity;
        }

    }

    /**
     * Maps a position counted from the head to an array slot; it subtracts capacity at most once,
     * so offsets must stay below capacity.
     */
    public final int getRelativeIndex(int offset) {
        int index = this.relativeFirstIndex + offset;
        return index >= this.capacity?index - this.capacity:index;
    }

    /**
     * Takes the largest time among the first count samples, scanning back from sample count - 1 up
     * to and including the nearest sample with flag bit 1; count 0 gives Long.MIN_VALUE.
     */
    public final long getLargestTimestamp(int count) {
        if(count == 0) {
            return Long.MIN_VALUE;
        } else {
            long largest = Long.MIN_VALUE;
            int relativeIndex = this.getRelativeIndex(count - 1);

            for(int i = 0; i < count; ++i) {
                largest = Math.max(largest, this.timesUs[relativeIndex]);
                // stop at the most recent keyframe
                if((this.flags[relativeIndex] & 1) != 0) {
                    break;
                }

                --relativeIndex;
                if(relativeIndex == -1) {
                    relativeIndex = this.capacity - 1;
                }
            }

            return largest;
        }
    }

    /**
     * Filled by readData with size, byte offset and crypto data when a full sample is read.
     */
    public static final class SampleExtrasHolder {
        public int size;
        public long offset;
        public TrackOutput.CryptoData cryptoData;
    }
}
