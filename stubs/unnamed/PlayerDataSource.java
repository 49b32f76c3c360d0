package unnamed;

import android.net.Uri;

import java.io.IOException;

/**
 * Stands in for ExoPlayer's DataSource (and its Factory): opens a media URI and reads its bytes.
 * The player stand-in (hF) reads a whole media source through one of these.
 */
public interface PlayerDataSource {

    /**
     * Opens uri; returns the length in bytes, or -1 when it is not known.
     */
    long open(Uri uri) throws IOException;

    /**
     * Reads up to length bytes; returns how many, or -1 at the end of the media.
     */
    int read(byte[] buffer, int offset, int length) throws IOException;

    void close() throws IOException;

    interface Factory {
        PlayerDataSource createDataSource();
    }
}
