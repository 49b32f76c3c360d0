package unnamed;

/**
 * Stands in for ExoPlayer's H264Reader (obfuscated DH, as PayloadReaderFactory calls it); not
 * rebuilt here, see UnparsedStreamReader.
 */
public final class DH extends UnparsedStreamReader {

    public DH(NH seiReader, boolean allowNonIdrKeyframes, boolean detectAccessUnits) {
        super(2);
    }
}
