package unnamed;

/**
 * Stands in for ExoPlayer's H262Reader (obfuscated BH, as PayloadReaderFactory calls it); not
 * rebuilt here, see UnparsedStreamReader.
 */
public final class BH extends UnparsedStreamReader {

    public BH() {
        super(2);
    }
}
