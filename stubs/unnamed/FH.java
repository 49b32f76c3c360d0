package unnamed;

/**
 * Stands in for ExoPlayer's Id3Reader (obfuscated FH, as PayloadReaderFactory calls it); not
 * rebuilt here, see UnparsedStreamReader.
 */
public final class FH extends UnparsedStreamReader {

    public FH() {
        super(4);
    }
}
