/*
 * Byte string backed directly by the caller's array, which the constructor does not copy. Reads
 * index the array, while equality and substring use getOffset, so a subclass can view part of the
 * array.
 */
package unnamed;

public class LiteralByteString extends ByteString {
    public final byte[] bytes;

    public LiteralByteString(byte[] bArr) {
        if (bArr == null) {
            throw new NullPointerException();
        }
        this.bytes = bArr;
    }

    @Override
    public byte byteAt(int i) {
        return this.bytes[i];
    }

    @Override
    public byte internalByteAt(int i) {
        return this.bytes[i];
    }

    @Override
    public int size() {
        return this.bytes.length;
    }

    /**
     * Checks run cheapest first: identity, type, size, empty, cached hashes, then a byte loop. A
     * ByteString of the same size that is not literal decides equality through its own equals.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ByteString)) {
            return false;
        }
        if (size() != ((ByteString) obj).size()) {
            return false;
        }
        if (size() == 0) {
            return true;
        }
        if (!(obj instanceof LiteralByteString)) {
            return obj.equals(this);
        }
        LiteralByteString literalByteString = (LiteralByteString) obj;
        // A zero hash on either side is treated as unknown and skips this shortcut.
        if (this.hash != 0 && literalByteString.hash != 0 && this.hash != literalByteString.hash) {
            return false;
        }
        int size = size();
        if (size > literalByteString.size()) {
            int size2 = size();
            throw new IllegalArgumentException(new StringBuilder(40).append("Length too large: ").append(size).append(size2).toString());
        } else if (size > literalByteString.size()) {
            int size3 = literalByteString.size();
            throw new IllegalArgumentException(new StringBuilder(59).append("Ran off end of other: 0, ").append(size).append(", ").append(size3).toString());
        } else {
            byte[] bArr = this.bytes;
            byte[] bArr2 = literalByteString.bytes;
            int offset = getOffset() + size;
            int offset2 = getOffset();
            int offset3 = literalByteString.getOffset();
            // Compares size bytes, starting at each side's offset, and stops at the first
            // difference.
            while (true) {
                if (offset2 >= offset) {
                    return true;
                }
                if (bArr[offset2] != bArr2[offset3]) {
                    return false;
                }
                offset2++;
                offset3++;
            }
        }
    }

    /**
     * Start of the bytes within the array; 0 here, so the whole array is used.
     */
    public int getOffset() {
        return 0;
    }

    @Override
    public final ByteString substring(int i, int i2) {
        int length = checkRange(i, i2, size());
        // An empty range returns the shared EMPTY; any other range passes this array with its
        // start shifted by getOffset(), so a subclass with offset 10 and i=2 starts at index 12.
        return length == 0 ? ByteString.EMPTY : new BoundedByteString(this.bytes, getOffset() + i, length);
    }
}
