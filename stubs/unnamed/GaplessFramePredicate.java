package unnamed;

/**
 * Stands in for the frame filter of ExoPlayer's GaplessInfoHolder: only comment frames (COM in
 * ID3v2.2, COMM later), where the iTunSMPB gapless values are kept, are decoded.
 */
public final class GaplessFramePredicate implements Id3Decoder.FramePredicate {

    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        return id0 == 'C' && id1 == 'O' && id2 == 'M' && (id3 == 'M' || majorVersion == 2);
    }
}
