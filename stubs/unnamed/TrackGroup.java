package unnamed;

import java.util.Arrays;

/**
 * Stands in for ExoPlayer's TrackGroup: the formats of tracks that carry the same content, one of
 * which is played. Two groups are equal when they hold equal formats in the same order.
 */
public final class TrackGroup {
    public final Format[] formats;

    public TrackGroup(Format... formats) {
        this.formats = formats;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof TrackGroup && Arrays.equals(formats, ((TrackGroup) obj).formats);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(formats);
    }
}
