package unnamed;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for ExoPlayer's SpliceInsertCommand: the SCTE-35 splice_insert command, a splice
 * point (an ad break in or out) of the whole program or of some of its components.
 */
public final class SpliceInsertCommand extends SpliceCommand {
    public final long spliceEventId;
    public final boolean spliceEventCancelIndicator;
    public final boolean outOfNetworkIndicator;
    public final boolean spliceImmediateFlag;
    public final long programSplicePts;
    public final long programSplicePlaybackPositionUs;
    /**
     * Each component splice is a bare long array {tag, pts, position in us}, not ExoPlayer's
     * ComponentSplice object. The list is stored as given, whereas ExoPlayer wraps it as
     * unmodifiable.
     */
    public final List<long[]> componentSplices;
    public final boolean autoReturn;
    public final long breakDurationUs;
    public final int uniqueProgramId;
    public final int availNum;
    public final int availsExpected;

    private SpliceInsertCommand(long spliceEventId, boolean cancel, boolean outOfNetwork, boolean immediate,
            long programSplicePts, long programSplicePlaybackPositionUs, List<long[]> componentSplices,
            boolean autoReturn, long breakDurationUs, int uniqueProgramId, int availNum, int availsExpected) {
        this.spliceEventId = spliceEventId;
        this.spliceEventCancelIndicator = cancel;
        this.outOfNetworkIndicator = outOfNetwork;
        this.spliceImmediateFlag = immediate;
        this.programSplicePts = programSplicePts;
        this.programSplicePlaybackPositionUs = programSplicePlaybackPositionUs;
        this.componentSplices = componentSplices;
        this.autoReturn = autoReturn;
        this.breakDurationUs = breakDurationUs;
        this.uniqueProgramId = uniqueProgramId;
        this.availNum = availNum;
        this.availsExpected = availsExpected;
    }

    /**
     * Reads a splice_insert() section body. Each component splice is {tag, pts, position in us}.
     */
    public static SpliceInsertCommand parseFromSection(ByteReader data, long ptsAdjustment,
            PtsTimestampAdjuster timestampAdjuster) {
        long spliceEventId = data.readUnsignedIntBE();
        boolean cancel = (data.readUnsignedByte() & 0x80) != 0;
        boolean outOfNetwork = false;
        boolean immediate = false;
        long programSplicePts = TIME_UNSET;
        List<long[]> componentSplices = new ArrayList<>();
        boolean autoReturn = false;
        long breakDurationUs = TIME_UNSET;
        int uniqueProgramId = 0;
        int availNum = 0;
        int availsExpected = 0;
        if (!cancel) {
            int flags = data.readUnsignedByte();
            outOfNetwork = (flags & 0x80) != 0;
            boolean programSplice = (flags & 0x40) != 0;
            boolean durationFlag = (flags & 0x20) != 0;
            immediate = (flags & 0x10) != 0;
            if (programSplice && !immediate) {
                programSplicePts = TimeSignalCommand.parseSpliceTime(data, ptsAdjustment);
            }
            if (!programSplice) {
                int componentCount = data.readUnsignedByte();
                for (int i = 0; i < componentCount; i++) {
                    int tag = data.readUnsignedByte();
                    long pts = immediate ? TIME_UNSET : TimeSignalCommand.parseSpliceTime(data, ptsAdjustment);
                    componentSplices.add(new long[] {tag, pts, timestampAdjuster.unwrapTimestamp(pts)});
                }
            }
            if (durationFlag) {
                long firstByte = data.readUnsignedByte();
                autoReturn = (firstByte & 0x80) != 0;
                long duration = ((firstByte & 1) << 32) | data.readUnsignedIntBE();
                breakDurationUs = duration * 1000L / 90L;
            }
            uniqueProgramId = data.readUnsignedShortBE();
            availNum = data.readUnsignedByte();
            availsExpected = data.readUnsignedByte();
        }
        return new SpliceInsertCommand(spliceEventId, cancel, outOfNetwork, immediate, programSplicePts,
                timestampAdjuster.unwrapTimestamp(programSplicePts), componentSplices, autoReturn, breakDurationUs,
                uniqueProgramId, availNum, availsExpected);
    }

    /**
     * This stub has no CREATOR, so a command written here cannot be read back from a Parcel,
     * unlike ExoPlayer's command, which has one. Booleans are written as ints here, while
     * ExoPlayer writes them as bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(spliceEventId);
        dest.writeInt(spliceEventCancelIndicator ? 1 : 0);
        dest.writeInt(outOfNetworkIndicator ? 1 : 0);
        dest.writeInt(spliceImmediateFlag ? 1 : 0);
        dest.writeLong(programSplicePts);
        dest.writeLong(programSplicePlaybackPositionUs);
        dest.writeInt(componentSplices.size());
        for (long[] splice : componentSplices) {
            dest.writeLongArray(splice);
        }
        dest.writeInt(autoReturn ? 1 : 0);
        dest.writeLong(breakDurationUs);
        dest.writeInt(uniqueProgramId);
        dest.writeInt(availNum);
        dest.writeInt(availsExpected);
    }
}
