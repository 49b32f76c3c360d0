package unnamed;

import java.io.EOFException;
import java.util.Arrays;

/**
 * Stands in for ExoPlayer's DefaultExtractorInput: the media an extractor reads, over a
 * ReadSource. Bytes can be peeked ahead without being consumed; a later read or skip takes the
 * peeked bytes first. position counts the bytes consumed.
 */
public final class BufferedExtractorInput {

    public final byte[] skipBuffer = new byte[4096];
    private final ReadSource source;
    private byte[] peekBuffer = new byte[8192];
    private int peekBufferPosition;
    private int peekBufferLength;
    public long position;

    public BufferedExtractorInput(ReadSource source, long position) {
        this.source = source;
        this.position = position;
    }

    /**
     * Reads exactly length bytes into target. Returns false when the input ends before any byte
     * is read and allowEndOfInput is set; an end after some bytes throws EOFException.
     */
    public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput)
            throws EOFException, InterruptedException, ReadSource.ReadException, StreamSource.StreamException {
        int bytesRead = readFromPeekBuffer(target, offset, length);
        while (bytesRead < length && bytesRead != -1) {
            bytesRead = readFromDataSource(target, offset, length, bytesRead, allowEndOfInput);
        }
        commitBytesRead(bytesRead);
        return bytesRead != -1;
    }

    public void skipFully(int length)
            throws EOFException, InterruptedException, ReadSource.ReadException, StreamSource.StreamException {
        int bytesSkipped = skipFromPeekBuffer(length);
        while (bytesSkipped < length) {
            bytesSkipped = readFromDataSource(skipBuffer, -bytesSkipped, Math.min(length, bytesSkipped + skipBuffer.length),
                    bytesSkipped, false);
        }
        commitBytesRead(bytesSkipped);
    }

    /**
     * Peeks exactly length bytes into target, after the bytes already peeked. Returns false when
     * the input ends before any of them and allowEndOfInput is set.
     */
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput)
            throws EOFException, InterruptedException, ReadSource.ReadException, StreamSource.StreamException {
        int end = peekBufferPosition + length;
        if (end > peekBuffer.length) {
            peekBuffer = Arrays.copyOf(peekBuffer, Math.max(end, peekBuffer.length * 2));
        }
        int available = peekBufferLength - peekBufferPosition;
        while (available < length) {
            available = readFromDataSource(peekBuffer, peekBufferPosition, length, available, allowEndOfInput);
            if (available == -1) {
                return false;
            }
            peekBufferLength = peekBufferPosition + available;
        }
        System.arraycopy(peekBuffer, peekBufferPosition, target, offset, length);
        peekBufferPosition += length;
        return true;
    }

    public void resetPeekPosition() {
        peekBufferPosition = 0;
    }

    /**
     * Consumes up to length already peeked bytes; returns how many.
     */
    public int skipFromPeekBuffer(int length) {
        int bytesSkipped = Math.min(peekBufferLength, length);
        updatePeekBuffer(bytesSkipped);
        return bytesSkipped;
    }

    /**
     * Reads from the source into target at offset + bytesAlreadyRead, at most length -
     * bytesAlreadyRead bytes. Returns bytesAlreadyRead plus the bytes read, or -1 when the input
     * has ended with nothing read and allowEndOfInput is set; otherwise an end throws EOFException.
     */
    public int readFromDataSource(byte[] target, int offset, int length, int bytesAlreadyRead, boolean allowEndOfInput)
            throws EOFException, InterruptedException, ReadSource.ReadException, StreamSource.StreamException {
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        int bytesRead = source.read(target, offset + bytesAlreadyRead, length - bytesAlreadyRead);
        if (bytesRead == -1) {
            if (bytesAlreadyRead == 0 && allowEndOfInput) {
                return -1;
            }
            throw new EOFException();
        }
        return bytesAlreadyRead + bytesRead;
    }

    public void commitBytesRead(int bytesRead) {
        if (bytesRead != -1) {
            position += bytesRead;
        }
    }

    private int readFromPeekBuffer(byte[] target, int offset, int length) {
        int bytesRead = Math.min(peekBufferLength, length);
        System.arraycopy(peekBuffer, 0, target, offset, bytesRead);
        updatePeekBuffer(bytesRead);
        return bytesRead;
    }

    private void updatePeekBuffer(int bytesConsumed) {
        peekBufferLength -= bytesConsumed;
        peekBufferPosition = Math.max(0, peekBufferPosition - bytesConsumed);
        System.arraycopy(peekBuffer, bytesConsumed, peekBuffer, 0, peekBufferLength);
    }
}
