package unnamed;

/**
 * Stands in for ExoPlayer's AAC AdtsReader (obfuscated wH, as PayloadReaderFactory calls it); not
 * rebuilt here, see UnparsedStreamReader.
 */
public final class wH extends UnparsedStreamReader {

    public wH(boolean exposeId3, String language) {
        super(1);
    }
}
