package unnamed;

/**
 * Stands in for ExoPlayer's ParsableBitArray: reads big-endian bit fields from a byte array, most
 * significant bit first.
 */
public final class BitParser {
    private byte[] data = new byte[0];
    private int limit;
    private int bitPosition;

    public void setData(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        this.bitPosition = 0;
    }

    public void skipBits(int numBits) {
        bitPosition += numBits;
        Assertions.checkState(bitPosition <= limit * 8);
    }

    /**
     * Reads up to 32 bits as an int.
     */
    public int readBits(int numBits) {
        Assertions.checkState(bitPosition + numBits <= limit * 8);
        int value = 0;
        for (int i = 0; i < numBits; i++, bitPosition++) {
            value = (value << 1) | ((data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1);
        }
        return value;
    }
}
