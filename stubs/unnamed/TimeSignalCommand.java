package unnamed;

import android.os.Parcel;

/**
 * Stands in for ExoPlayer's TimeSignalCommand: the SCTE-35 time_signal command, a splice time.
 */
public final class TimeSignalCommand extends SpliceCommand {
    public final long ptsTime;
    public final long playbackPositionUs;

    public TimeSignalCommand(long ptsTime, long playbackPositionUs) {
        this.ptsTime = ptsTime;
        this.playbackPositionUs = playbackPositionUs;
    }

    /**
     * Reads a splice_time(): the 33-bit pts_time plus ptsAdjustment, modulo 2^33, or unset when
     * no time is specified.
     */
    public static long parseSpliceTime(ByteReader data, long ptsAdjustment) {
        long firstByte = data.readUnsignedByte();
        if ((firstByte & 0x80) == 0) {
            return TIME_UNSET;
        }
        long ptsTime = ((firstByte & 1) << 32) | data.readUnsignedIntBE();
        return (ptsTime + ptsAdjustment) & 0x1FFFFFFFFL;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(ptsTime);
        dest.writeLong(playbackPositionUs);
    }
}
