package unnamed;

/**
 * Stands in for ExoPlayer's DtsReader (obfuscated yH, as PayloadReaderFactory calls it); not
 * rebuilt here, see UnparsedStreamReader.
 */
public final class yH extends UnparsedStreamReader {

    public yH(String language) {
        super(1);
    }
}
