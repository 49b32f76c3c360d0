/*
 * Serves subtitle cues for a fixed list. The constructor stores each cue's start and end as a pair
 * in startEndTimes and keeps a sorted copy in sortedEventTimes. The event-time methods read the
 * sorted copy. getCues scans the pairs for cues active at a time, keeps positioned cues as they
 * are and merges unpositioned ones into one cue.
 */
package unnamed;

import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CueTimeline implements SubtitleSource {
    public final List<StaticLayoutData> cues;
    public final int cueCount;
    public final long[] sortedEventTimes;
    public final long[] startEndTimes;

    public CueTimeline(List<StaticLayoutData> cues) {
        this.cues = cues;
        this.cueCount = cues.size();
        // The array holds two slots per cue, start at 2i and end at 2i+1. For example, 3 cues give
        // 6 entries.
        this.startEndTimes = new long[(cueCount * 2)];
        for (int i = 0; i < cueCount; i++) {
            StaticLayoutData cue = cues.get(i);
            int index = (i * 2);
            startEndTimes[index] = cue.rangeStart;
            startEndTimes[index + 1] = cue.rangeEnd;
        }
        // Sorting a copy leaves the pair layout intact, which getCues depends on when it reads
        // index 2i and 2i+1.
        long[] startEndTimesCopy = Arrays.copyOf(startEndTimes, startEndTimes.length);
        sortedEventTimes = startEndTimesCopy;
        Arrays.sort(sortedEventTimes);
    }

    @Override
    public int getEventTimeCount() {
        // Every cue adds both its start and its end, duplicates included, so the count is twice
        // the number of cues.
        return sortedEventTimes.length;
    }

    @Override
    public long getEventTime(int index) {
        Assertions.checkArgument(index >= 0);
        Assertions.checkArgument(index < sortedEventTimes.length);
        return sortedEventTimes[index];
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        int index = Util.binarySearch(sortedEventTimes, timeUs, false, false);
        // An index past the last event time is reported as -1 instead of being returned.
        if (index >= sortedEventTimes.length) {
            return -1;
        }
        return index;
    }

    @Override
    public List<TextLayoutBase> getCues(long timeUs) {
        TextLayoutBase unassignedTopOrBottomCue = null;
        SpannableStringBuilder unassignedRangesStringBuilder = null;
        ArrayList<TextLayoutBase> cuesAtTimeUs = null;
        for (int i = 0; i < cueCount; i++) {
            // Each interval is start-inclusive and end-exclusive. A cue spanning 1000 to 2000 is
            // active at 1000 and at 1999, but not at 2000.
            if (startEndTimes[i * 2] <= timeUs && timeUs < startEndTimes[(i * 2) + 1]) {
                if (cuesAtTimeUs == null) {
                    cuesAtTimeUs = new ArrayList<>();
                }
                StaticLayoutData cue = cues.get(i);
                // Cues without a line and position are merged into a single cue.
                if (cue.line == Float.MIN_VALUE && cue.position == Float.MIN_VALUE) {
                    // A cue whose line and position both equal Float.MIN_VALUE counts as
                    // unpositioned. The first such cue is kept as it is, and a second one starts a
                    // builder joining both texts with a newline. For texts A, B and C the merged
                    // text is "A\nB\nC".
                    if (unassignedTopOrBottomCue == null) {
                        unassignedTopOrBottomCue = cue;
                    } else if (unassignedRangesStringBuilder == null) {
                        unassignedRangesStringBuilder = new SpannableStringBuilder();
                        unassignedRangesStringBuilder.append(unassignedTopOrBottomCue.text).append("\n").append(cue.text);
                    } else {
                        unassignedRangesStringBuilder.append("\n").append(cue.text);
                    }
                } else {
                    cuesAtTimeUs.add(cue);
                }
            }
        }
        // When two or more cues were merged, a new cue is added with zero times, the merged text
        // and the marker value in its other fields. With exactly one, that cue is added unchanged.
        // Either way it comes after the positioned cues.
        if (unassignedRangesStringBuilder != null) {
            cuesAtTimeUs.add(new StaticLayoutData(0L, 0L, unassignedRangesStringBuilder, null, Float.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Float.MIN_VALUE, Integer.MIN_VALUE, Float.MIN_VALUE));
        } else if (unassignedTopOrBottomCue != null) {
            cuesAtTimeUs.add(unassignedTopOrBottomCue);
        }
        // The list is created before any active cue is handled, so it is non-null whenever
        // anything was found. When no cue is active, an empty list is returned.
        return cuesAtTimeUs != null ? cuesAtTimeUs : Collections.emptyList();
    }
}
