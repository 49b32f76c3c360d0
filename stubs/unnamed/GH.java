package unnamed;

/**
 * Stands in for ExoPlayer's LatmReader (obfuscated GH, as PayloadReaderFactory calls it); not
 * rebuilt here, see UnparsedStreamReader.
 */
public final class GH extends UnparsedStreamReader {

    public GH(String language) {
        super(1);
    }
}
