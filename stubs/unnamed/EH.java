package unnamed;

/**
 * Stands in for ExoPlayer's H265Reader (obfuscated EH, as PayloadReaderFactory calls it); not
 * rebuilt here, see UnparsedStreamReader.
 */
public final class EH extends UnparsedStreamReader {

    public EH(NH seiReader) {
        super(2);
    }
}
