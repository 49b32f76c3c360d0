/*
 * Holds a set of ad group times and one AdGroup per time, with a resume position fixed at zero.
 * Each AdGroup is built with empty state and duration arrays and a count of -1, so it always
 * reports remaining items and its pending-index search after -1 returns 0.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;

public final class AdSchedule {
    public static final AdSchedule EMPTY;
    public final int adGroupCount;
    public final long[] adGroupTimesUs;
    public final AdGroup[] adGroups;
    public final long adResumePositionUs;

    static {
        // EMPTY is built with no times, so adGroupCount is 0 and adGroups is an empty array.
        EMPTY = new AdSchedule();
    }

    public AdSchedule(long... j) {
        // Copied, so later writes to the caller's array don't change the schedule.
        this.adGroupTimesUs = Arrays.copyOf(j, j.length);
        this.adGroupCount = this.adGroupTimesUs.length;
        this.adGroups = new AdGroup[this.adGroupCount];
        for (int i = 0; i < this.adGroupCount; i++) {
            this.adGroups[i] = new AdGroup();
        }
        this.adResumePositionUs = 0L;
    }

    public static final class AdGroup {
        public final int count;
        public final int[] states;
        public final long[] durationsUs;

        public AdGroup() {
            int[] states = new int[0];
            Uri[] uris = new Uri[0];
            long[] durationsUs = new long[0];
            Assertions.checkArgument(states.length == uris.length);
            // A count of -1 makes hasRemainingItems return true without scanning states.
            this.count = -1;
            this.states = states;
            this.durationsUs = durationsUs;
        }

        public int getFirstPendingIndex() {
            return findPendingIndexAfter(-1);
        }

        public boolean hasRemainingItems() {
            return count == -1 || findPendingIndexAfter(-1) < count;
        }

        /**
         * Returns the first index after index whose state is 0 or 1, or states.length when there
         * is none. Example: states {2, 1, 0} searched after 0 gives 1.
         */
        public int findPendingIndexAfter(int index) {
            int i = index + 1;
            while (i < this.states.length) {
                int[] iArr = this.states;
                if (iArr[i] == 0 || iArr[i] == 1) {
                    break;
                }
                i++;
            }
            return i;
        }
    }
}
