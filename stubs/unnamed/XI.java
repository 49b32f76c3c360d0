package unnamed;

import android.net.Uri;
import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Stands in for ExoPlayer's ExtractorMediaSource (obfuscated XI): the media at uri, read through
 * a source from dataSourceFactory; its duration comes from the extractors factory.
 */
public final class XI extends QI {

    private final Uri uri;
    private final PlayerDataSource.Factory dataSourceFactory;
    private final oG extractorsFactory;

    /**
     * The stub ignores minLoadableRetryCount, eventHandler, continueLoadingCheckIntervalBytes,
     * eventListener and customCacheKey, so failed loads are not retried and no events reach
     * eventListener, unlike ExoPlayer, which uses them.
     */
    public XI(Uri uri, PlayerDataSource.Factory dataSourceFactory, oG extractorsFactory, int minLoadableRetryCount,
              Handler eventHandler, int continueLoadingCheckIntervalBytes, Object eventListener, String customCacheKey) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
    }

    @Override
    long load(int bufferSize) throws IOException {
        b.loadStarted(uri);
        PlayerDataSource source = dataSourceFactory.createDataSource();
        ByteArrayOutputStream media = new ByteArrayOutputStream();
        try {
            source.open(uri);
            byte[] buffer = new byte[bufferSize];
            int read;
            while ((read = source.read(buffer, 0, buffer.length)) != -1) {
                media.write(buffer, 0, read);
            }
        } catch (IOException e) {
            b.loadError(uri, e);
            throw e;
        } finally {
            source.close();
        }
        long durationMs = extractorsFactory.durationMs(media.toByteArray(), media.size());
        if (durationMs < 0) {
            IOException e = new IOException("None of the available extractors could read the stream: " + uri);
            b.loadError(uri, e);
            throw e;
        }
        b.loadCompleted(uri, media.size(), durationMs);
        return durationMs;
    }
}
