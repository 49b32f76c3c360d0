package unnamed;

/**
 * Stands in for ExoPlayer's SectionReader (obfuscated MH, as PayloadReaderFactory calls it): the
 * transport stream payload reader that hands whole PSI sections to a section reader, here the
 * SCTE-35 one.
 */
public final class MH implements QH {
    public final OH reader;

    public MH(OH reader) {
        this.reader = reader;
    }
}
