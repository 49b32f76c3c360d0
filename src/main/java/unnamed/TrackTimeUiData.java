/*
 * Immutable value holding a formatted current time, a raw position and an optional total length;
 * equality, hashing and text are all built from these three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TrackTimeUiData {

    public final String currentTime;
    public final int rawPosition;
    public final Integer totalTimeSeconds;

    public TrackTimeUiData(String currentTime, int rawPosition, Integer totalTimeSeconds) {
        this.currentTime = currentTime;
        this.rawPosition = rawPosition;
        this.totalTimeSeconds = totalTimeSeconds;
    }

    @Override
    public String toString() {
        return "TrackTimeUiData(currentTime=" + this.currentTime + ", rawPosition=" + this.rawPosition + ", totalTimeSeconds=" + this.totalTimeSeconds + ")";
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31, counting null as 0. For example, a null time,
        // position 5 and a null total give (0 * 31 + 5) * 31 + 0 = 155.
        String result = this.currentTime;
        return ((result != null ? result.hashCode() : 0) * 31 + Integer.hashCode(this.rawPosition)) * 31 + (this.totalTimeSeconds != null ? this.totalTimeSeconds.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        // Equal when o is this same object, or another instance whose three fields match, with
        // nulls compared without error.
        if (this != o) {
            if (o instanceof TrackTimeUiData) {
                TrackTimeUiData other = (TrackTimeUiData) o;
                if (Intrinsics.areEqual(this.currentTime, other.currentTime) && this.rawPosition == other.rawPosition && Intrinsics.areEqual(this.totalTimeSeconds, other.totalTimeSeconds)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }
}
