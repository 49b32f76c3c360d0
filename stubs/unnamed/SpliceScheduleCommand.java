package unnamed;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for ExoPlayer's SpliceScheduleCommand: the SCTE-35 splice_schedule command, splice
 * events planned at UTC times (seconds since 1980-01-06, as the section gives them).
 */
public final class SpliceScheduleCommand extends SpliceCommand {

    /**
     * Unlike ExoPlayer's Event, this one keeps no program splice flag: the flag read during
     * parsing only decides between utcSpliceTime and component splices, then is dropped. Each
     * component splice is a long array {tag, utc time}.
     */
    public static final class Event {
        public final long spliceEventId;
        public final boolean spliceEventCancelIndicator;
        public final boolean outOfNetworkIndicator;
        public final long utcSpliceTime;
        public final List<long[]> componentSplices;
        public final boolean autoReturn;
        public final long breakDurationUs;
        public final int uniqueProgramId;
        public final int availNum;
        public final int availsExpected;

        Event(long spliceEventId, boolean cancel, boolean outOfNetwork, long utcSpliceTime,
                List<long[]> componentSplices, boolean autoReturn, long breakDurationUs, int uniqueProgramId,
                int availNum, int availsExpected) {
            this.spliceEventId = spliceEventId;
            this.spliceEventCancelIndicator = cancel;
            this.outOfNetworkIndicator = outOfNetwork;
            this.utcSpliceTime = utcSpliceTime;
            this.componentSplices = componentSplices;
            this.autoReturn = autoReturn;
            this.breakDurationUs = breakDurationUs;
            this.uniqueProgramId = uniqueProgramId;
            this.availNum = availNum;
            this.availsExpected = availsExpected;
        }
    }

    public final List<Event> events;

    private SpliceScheduleCommand(List<Event> events) {
        // The events list is stored as given, whereas ExoPlayer wraps it as unmodifiable.
        this.events = events;
    }

    /**
     * Reads a splice_schedule() section body. Each component splice is {tag, utc time}.
     */
    public static SpliceScheduleCommand parseFromSection(ByteReader data) {
        int spliceCount = data.readUnsignedByte();
        List<Event> events = new ArrayList<>(spliceCount);
        for (int i = 0; i < spliceCount; i++) {
            long spliceEventId = data.readUnsignedIntBE();
            boolean cancel = (data.readUnsignedByte() & 0x80) != 0;
            boolean outOfNetwork = false;
            long utcSpliceTime = SpliceCommand.TIME_UNSET;
            List<long[]> componentSplices = new ArrayList<>();
            boolean autoReturn = false;
            long breakDurationUs = SpliceCommand.TIME_UNSET;
            int uniqueProgramId = 0;
            int availNum = 0;
            int availsExpected = 0;
            if (!cancel) {
                int flags = data.readUnsignedByte();
                outOfNetwork = (flags & 0x80) != 0;
                boolean programSplice = (flags & 0x40) != 0;
                boolean durationFlag = (flags & 0x20) != 0;
                if (programSplice) {
                    utcSpliceTime = data.readUnsignedIntBE();
                } else {
                    int componentCount = data.readUnsignedByte();
                    for (int j = 0; j < componentCount; j++) {
                        int tag = data.readUnsignedByte();
                        componentSplices.add(new long[] {tag, data.readUnsignedIntBE()});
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
            events.add(new Event(spliceEventId, cancel, outOfNetwork, utcSpliceTime, componentSplices, autoReturn,
                    breakDurationUs, uniqueProgramId, availNum, availsExpected));
        }
        return new SpliceScheduleCommand(events);
    }

    /**
     * This stub has no CREATOR, so a command written here cannot be read back from a Parcel,
     * unlike ExoPlayer's, which can.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(events.size());
        for (Event event : events) {
            dest.writeLong(event.spliceEventId);
            dest.writeInt(event.spliceEventCancelIndicator ? 1 : 0);
            dest.writeInt(event.outOfNetworkIndicator ? 1 : 0);
            dest.writeLong(event.utcSpliceTime);
            dest.writeInt(event.componentSplices.size());
            for (long[] splice : event.componentSplices) {
                dest.writeLongArray(splice);
            }
            dest.writeInt(event.autoReturn ? 1 : 0);
            dest.writeLong(event.breakDurationUs);
            dest.writeInt(event.uniqueProgramId);
            dest.writeInt(event.availNum);
            dest.writeInt(event.availsExpected);
        }
    }
}
