/*
 * Track output that discards everything: format and metadata are ignored, and sample data is
 * skipped rather than stored, only advancing the input.
 */
package unnamed;

import java.io.EOFException;

public final class StreamReader implements TrackOutput {

    @Override
    public void format(Format format) {
    }

    @Override
    public int sampleData(BufferedExtractorInput input, int length, boolean allowEndOfInput)
            throws EOFException, InterruptedException, ReadSource.ReadException, StreamSource.StreamException {
        // Skips already peeked bytes first, and only if none are buffered reads from the source
        // into the scratch buffer, capped at its length. A request for 10000 bytes with a
        // 4096-byte buffer consumes at most 4096, so callers loop.
        int bytesRead = input.skipFromPeekBuffer(length);
        if (bytesRead == 0) {
            byte[] skipBuffer = input.skipBuffer;
            bytesRead = input.readFromDataSource(skipBuffer, 0, Math.min(length, skipBuffer.length), 0, true);
        }
        input.commitBytesRead(bytesRead);
        // -1 marks end of input: it is returned when allowed, and otherwise an EOFException is
        // thrown.
        if (bytesRead == -1) {
            if (allowEndOfInput) {
                return -1;
            } else {
                EOFException eofException = new EOFException();
                throw eofException;
            }
        } else {
            return bytesRead;
        }
    }

    @Override
    public void sampleData(ByteReader data, int length) {
        // Consumes the bytes by moving the read position forward by length.
        data.setPosition(data.position + length);
    }

    @Override
    public void sampleMetadata(long timeUs, int flags, int size, int offset, TrackOutput.CryptoData encryptionData) {
    }
}
