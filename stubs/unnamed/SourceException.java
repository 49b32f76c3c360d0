package unnamed;

import java.io.IOException;

/**
 * Stands in for ExoPlayer's ParserException: media data that cannot be parsed.
 */
public class SourceException extends IOException {

    public SourceException(String message, Throwable cause) {
        super(message, cause);
    }
}
