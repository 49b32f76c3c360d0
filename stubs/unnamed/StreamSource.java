package unnamed;

import java.io.IOException;

/**
 * Stands in for ExoPlayer's HttpDataSource: only its failure type, which the extractor code
 * declares. Media here is read through ReadSource, which never throws it.
 */
public final class StreamSource {

    private StreamSource() {
    }

    public static final class StreamException extends IOException {
    }
}
