package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stands in for ExoPlayer's data source (FileDataSource): reads the bytes of opened media from a
 * stream; its read failures are ReadExceptions.
 */
public final class ReadSource {

    public static final class ReadException extends IOException {
        public ReadException(IOException cause) {
            super(cause);
        }
    }

    private final InputStream in;

    public ReadSource(InputStream in) {
        this.in = in;
    }

    /**
     * Reads up to length bytes into buffer; returns how many, or -1 at the end of the media.
     */
    public int read(byte[] buffer, int offset, int length) throws ReadException {
        try {
            return in.read(buffer, offset, length);
        } catch (IOException e) {
            throw new ReadException(e);
        }
    }
}
