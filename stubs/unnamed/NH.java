package unnamed;

import java.util.List;

/**
 * Stands in for ExoPlayer's SeiReader (obfuscated NH, as PayloadReaderFactory calls it): the
 * closed caption formats (CEA-608/708) carried in a video stream's SEI messages.
 */
public final class NH {
    public final List<Format> closedCaptionFormats;

    public NH(List<Format> closedCaptionFormats) {
        this.closedCaptionFormats = closedCaptionFormats;
    }
}
