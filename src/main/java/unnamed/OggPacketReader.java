/*
 * Reassembles one packet per call from paged input: a negative segmentIndex makes readPacket read
 * a new page through pageHeader and skip bytes ahead, then readSegmentLength groups consecutive
 * entries of pageHeader.h into one length whose bytes are appended to payload. segmentIndex and
 * lacingIndex carry the position between loop passes and calls, so a packet spanning pages keeps
 * growing the same payload buffer.
 */
package unnamed;

import java.io.EOFException;
import java.util.Arrays;

public final class OggPacketReader {
    /**
     * Set once a packet is whole; the next readPacket call clears payload before reading, so
     * callers must use getPayload first.
     */
    public boolean packetCompleted;
    public final jH pageHeader = new jH();
    public final ByteReader payload;
    public int segmentIndex;
    public int lacingIndex;

    public OggPacketReader() {
        this.payload = new ByteReader(new byte[65025], 0);
        this.segmentIndex = -1;
    }

    public boolean readPacket(BufferedExtractorInput input) throws EOFException, InterruptedException, ReadSource.ReadException, StreamSource.StreamException, SourceException {
        Assertions.checkState(input != null);
        if (this.packetCompleted) {
            this.packetCompleted = false;
            this.payload.reset();
        }

        while (!this.packetCompleted) {
            if (this.segmentIndex < 0) {
                if (!this.pageHeader.a(input, true)) {
                    return false;
                }

                int bytesToSkip = this.pageHeader.f;
                int startIndex = 0;
                // skip the segments of a packet continued from the previous page
                if ((this.pageHeader.c & 1) == 1 && this.payload.limit == 0) {
                    bytesToSkip += this.readSegmentLength(0);
                    startIndex = 0 + this.lacingIndex;
                }

                input.skipFully(bytesToSkip);
                this.segmentIndex = startIndex;
            }

            int size = this.readSegmentLength(this.segmentIndex);
            // readSegmentLength just set lacingIndex to the number of entries it consumed, so
            // nextIndex is the first unread entry.
            int nextIndex = this.segmentIndex + this.lacingIndex;
            if (size > 0) {
                if (this.payload.capacity() < this.payload.limit + size) {
                    this.payload.data = Arrays.copyOf(this.payload.data, this.payload.limit + size);
                }

                input.readFully(this.payload.data, this.payload.limit, size, false);
                this.payload.setLimit(this.payload.limit + size);
                // a lacing value below 255 ends the packet
                this.packetCompleted = this.pageHeader.h[nextIndex - 1] != 255;
            }

            // Reaching pageHeader.e ends this page; -1 forces a new page read on the next loop
            // pass.
            if (nextIndex == this.pageHeader.e) {
                nextIndex = -1;
            }

            this.segmentIndex = nextIndex;
        }

        return true;
    }

    public ByteReader getPayload() {
        return this.payload;
    }

    /**
     * Sums entries from startIndex while each equals 255, stopping after the first smaller one or
     * at pageHeader.e; for entries 255, 255, 10 it returns 520 and sets lacingIndex to 3.
     */
    public final int readSegmentLength(int startIndex) {
        this.lacingIndex = 0;
        int length = 0;

        int segment;
        do {
            segment = this.lacingIndex;
            if (startIndex + segment >= this.pageHeader.e) {
                break;
            }

            this.lacingIndex = segment + 1;
            segment = this.pageHeader.h[startIndex + segment];
            length += segment;
        }
        while (segment == 255);

        return length;
    }
}
