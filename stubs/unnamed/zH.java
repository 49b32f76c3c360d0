package unnamed;

import java.util.List;

/**
 * Stands in for ExoPlayer's DvbSubtitleReader (obfuscated zH, as PayloadReaderFactory calls it);
 * not rebuilt here, see UnparsedStreamReader.
 */
public final class zH extends UnparsedStreamReader {

    public zH(List<?> subtitleInfos) {
        super(3);
    }
}
