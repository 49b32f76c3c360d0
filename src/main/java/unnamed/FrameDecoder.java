/*
 * Decodes a splice-information section from a metadata buffer into a Metadata entry holding at
 * most one splice command. The timestamp adjuster in index is kept across calls and rebuilt when
 * the buffer's subsample offset no longer matches it. The same array is read by a bit parser for
 * the fixed header fields and by a byte reader for the command body.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class FrameDecoder implements MetadataDecoder {
    public PtsTimestampAdjuster index;
    public final ByteReader byteBuffer = new ByteReader();
    public final BitParser bitReader = new BitParser();

    @Override
    public Metadata decode(MetadataInputBuffer inputBuffer) {
        if (this.index == null || inputBuffer.subsampleOffsetUs != this.index.getCurrentTimestampUs()) {
            this.index = new PtsTimestampAdjuster(inputBuffer.timeUs);
            this.index.adjustTimestamp(inputBuffer.timeUs - inputBuffer.subsampleOffsetUs);
        }
        ByteBuffer byteBuffer = inputBuffer.data;
        byte[] array = byteBuffer.array();
        int limit = byteBuffer.limit();
        this.byteBuffer.setData(array, limit);
        this.bitReader.setData(array, limit);
        this.bitReader.skipBits(39);
        // The 33-bit adjustment is one high bit shifted to bit 32, joined with 32 low bits masked
        // as unsigned; for example, 1 and 0x10 give 0x100000010.
        long ptsAdjustment = ((long) this.bitReader.readBits(1) << 32) | (this.bitReader.readBits(32) & 0xFFFFFFFFL);
        this.bitReader.skipBits(20);
        int commandLength = this.bitReader.readBits(12);
        int commandType = this.bitReader.readBits(8);
        // 39 + 33 + 20 + 12 + 8 = 112 bits, so skipping 14 bytes puts the byte reader at the start
        // of the command.
        this.byteBuffer.skip(14);
        SpliceCommand command = null;
        // The command type selects how the rest of the section is parsed.
        switch (commandType) {
            case 0:
                command = new SpliceNullCommand();
                break;
            case 4:
                command = SpliceScheduleCommand.parseFromSection(this.byteBuffer);
                break;
            case 5:
                command = SpliceInsertCommand.parseFromSection(this.byteBuffer, ptsAdjustment, this.index);
                break;
            case 6:
                long spliceTime = TimeSignalCommand.parseSpliceTime(this.byteBuffer, ptsAdjustment);
                command = new TimeSignalCommand(spliceTime, this.index.unwrapTimestamp(spliceTime));
                break;
            case 255:
                command = PrivateCommand.parseFromSection(this.byteBuffer, commandLength, ptsAdjustment);
                break;
        }
        // Command types not listed leave command null and yield an empty Metadata.
        return command == null ? new Metadata() : new Metadata(command);
    }
}
