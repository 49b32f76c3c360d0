package unnamed;

import java.io.EOFException;

/**
 * Stands in for ExoPlayer's OggPageHeader (obfuscated jH, as OggPacketReader calls it): reads the
 * header of one Ogg page (RFC 3533) by peeking at the input. c: header type flags (1: the page
 * continues a packet); e: the number of lacing values; f: the header size in bytes; h: the lacing
 * values, the sizes of the page's segments.
 */
public final class jH {
    private static final int FIXED_HEADER_SIZE = 27;

    public int c;
    public int e;
    public int f;
    public final int[] h = new int[255];
    private final byte[] scratch = new byte[255];

    /**
     * Peeks the next page header into the fields. At the end of the input, or when there is no
     * valid header there, returns false when quiet and throws otherwise.
     */
    public boolean a(BufferedExtractorInput input, boolean quiet)
            throws EOFException, InterruptedException, ReadSource.ReadException, StreamSource.StreamException,
            SourceException {
        input.resetPeekPosition();
        if (!input.peekFully(scratch, 0, FIXED_HEADER_SIZE, true)) {
            if (quiet) {
                return false;
            }
            throw new EOFException();
        }
        if (scratch[0] != 'O' || scratch[1] != 'g' || scratch[2] != 'g' || scratch[3] != 'S' || scratch[4] != 0) {
            if (quiet) {
                return false;
            }
            throw new SourceException("no Ogg page header (OggS, version 0)", null);
        }
        c = scratch[5] & 0xFF;
        e = scratch[26] & 0xFF;
        f = FIXED_HEADER_SIZE + e;
        input.peekFully(scratch, 0, e, false);
        for (int i = 0; i < e; i++) {
            h[i] = scratch[i] & 0xFF;
        }
        return true;
    }
}
