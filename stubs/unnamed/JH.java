package unnamed;

/**
 * Stands in for ExoPlayer's PesReader (obfuscated JH, as PayloadReaderFactory calls it): the
 * transport stream payload reader that hands the elementary stream inside PES packets to an
 * ElementaryStreamReader.
 */
public final class JH implements QH {
    public final ElementaryStreamReader reader;

    public JH(ElementaryStreamReader reader) {
        this.reader = reader;
    }
}
