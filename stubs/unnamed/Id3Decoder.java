package unnamed;

/**
 * Stands in for ExoPlayer's ID3 decoder: only its frame filter type, which GaplessInfoHolder
 * supplies.
 */
public final class Id3Decoder {

    /**
     * Decides from the ID3 major version and the frame id characters whether a frame is decoded.
     * A three-character id (ID3v2.2) has id3 set to 0.
     */
    public interface FramePredicate {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
