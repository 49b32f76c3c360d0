package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stands in for ExoPlayer's DefaultDataSourceFactory (obfuscated PK): its sources read file URIs
 * through QK and http(s) URIs over HttpURLConnection, sending the user agent.
 */
public final class PK implements PlayerDataSource.Factory {

    private final String userAgent;

    public PK(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public PlayerDataSource createDataSource() {
        return new PlayerDataSource() {
            private PlayerDataSource file;
            private HttpURLConnection connection;
            private InputStream stream;

            @Override
            public long open(Uri uri) throws IOException {
                // Unlike ExoPlayer's DefaultDataSource, which also reads asset, content and raw
                // resource URIs, this stub sends every scheme other than file or none down the
                // HTTP path.
                String scheme = uri.getScheme();
                if (scheme == null || "file".equals(scheme)) {
                    file = new QK();
                    return file.open(uri);
                }
                connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
                connection.setRequestProperty("User-Agent", userAgent);
                int code = connection.getResponseCode();
                if (code < 200 || code > 299) {
                    connection.disconnect();
                    throw new IOException("Response code: " + code);
                }
                stream = connection.getInputStream();
                return connection.getContentLengthLong();
            }

            @Override
            public int read(byte[] buffer, int offset, int length) throws IOException {
                return file != null ? file.read(buffer, offset, length) : stream.read(buffer, offset, length);
            }

            @Override
            public void close() throws IOException {
                try {
                    if (file != null) {
                        file.close();
                    }
                    if (stream != null) {
                        stream.close();
                    }
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                    file = null;
                    stream = null;
                    connection = null;
                }
            }
        };
    }
}
