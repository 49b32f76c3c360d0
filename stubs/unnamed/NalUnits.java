package unnamed;

/**
 * Stands in for ExoPlayer's NalUnitUtil: the start code written before each NAL unit.
 */
public final class NalUnits {
    public static final byte[] START_CODE = {0, 0, 0, 1};

    private NalUnits() {
    }
}
