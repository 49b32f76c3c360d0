/*
 * Interface for looking up event times by index, the next event index for a time, and the cues at
 * a time.
 */
package unnamed;

import java.util.List;

public interface SubtitleSource {
    int getEventTimeCount();

    long getEventTime(int index);

    int getNextEventTimeIndex(long timeUs);

    List<TextLayoutBase> getCues(long timeUs);
}
