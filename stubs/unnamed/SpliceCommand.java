package unnamed;

/**
 * Stands in for ExoPlayer's SpliceCommand: one command of an SCTE-35 splice information section.
 * Times are 90 kHz ticks (pts) or microseconds (Us); -9223372036854775807 means unset.
 */
public abstract class SpliceCommand implements Metadata.MetadataEntry {
    static final long TIME_UNSET = -9223372036854775807L;

    @Override
    public int describeContents() {
        return 0;
    }
}
