package unnamed;

import android.net.Uri;

import java.io.EOFException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Stands in for ExoPlayer's FileDataSource (obfuscated QK): reads a local file. MusicService opens
 * it itself through its fields: a the file, b the uri, c the bytes remaining, d opened.
 */
public final class QK implements PlayerDataSource {

    /**
     * FileDataSourceException: wraps the IOException of a failed open or read.
     */
    public static class a extends IOException {
        public a(IOException cause) {
            super(cause);
        }
    }

    public RandomAccessFile a;
    public Uri b;
    public long c;
    public boolean d;

    @Override
    public long open(Uri uri) throws IOException {
        close();
        try {
            b = uri;
            a = new RandomAccessFile(uri.getPath(), "r");
            a.seek(0L);
            c = a.length();
            if (c < 0L) {
                throw new EOFException();
            }
        } catch (IOException e) {
            throw new a(e);
        }
        d = true;
        return c;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) {
            return 0;
        }
        if (c == 0L) {
            return -1;
        }
        int read;
        try {
            read = a.read(buffer, offset, (int) Math.min(c, length));
        } catch (IOException e) {
            throw new a(e);
        }
        if (read > 0) {
            c -= read;
        }
        return read;
    }

    @Override
    public void close() throws IOException {
        b = null;
        try {
            if (a != null) {
                a.close();
            }
        } catch (IOException e) {
            throw new a(e);
        } finally {
            a = null;
            d = false;
        }
    }
}
