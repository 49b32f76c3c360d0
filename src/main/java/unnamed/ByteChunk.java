/*
 * Pairs a byte array with a length, both stored as given without checks.
 */
package unnamed;

public final class ByteChunk {
    public final byte[] data;
    public final int length;

    public ByteChunk(byte[] bArr, int i) {
        this.data = bArr;
        this.length = i;
    }
}
