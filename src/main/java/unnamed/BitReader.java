/*
 * Reads bits most significant first from a byte array and decodes unsigned and signed Exp-Golomb
 * codes. Whenever the cursor moves onto an emulation prevention byte, it skips that byte. The
 * cursor is a byte index plus a bit offset within that byte, and every read and skip shares it.
 * Each move ends in checkInvariants, so a read past limit fails there. canSkipBits and hasMoreRbsp
 * look ahead without changing the position; hasMoreRbsp does this by saving and restoring the
 * cursor.
 */
package unnamed;

public final class BitReader {

    public byte[] data;

    /**
     * Index of the byte holding the next bit; bitPos counts the bits already consumed in that
     * byte, from 0 to 7.
     */
    public int bytePos;
    public int bitPos;
    public int limit;

    public BitReader(final byte[] data, final int bytePos, final int limit) {
        this.data = data;
        this.bytePos = bytePos;
        this.limit = limit;
        bitPos = 0;
        checkInvariants();
    }

    public BitReader(final byte[] data, final int limit) {
        this(data, 0, limit);
    }

    public void reset(final byte[] data, final int bytePos, final int limit) {
        this.data = data;
        this.bytePos = bytePos;
        this.limit = limit;
        bitPos = 0;
        checkInvariants();
    }

    public void setPosition(final int position) {
        bytePos = position / 8;
        bitPos = position - (bytePos * 8);
        checkInvariants();
    }

    /**
     * Collects numBits, from 1 to 32, into an int. Example: bitPos 6 with numBits 5 makes bitPos
     * 11. The loop takes the current byte shifted left by 3, the next byte shifted right by 5
     * supplies 3 more bits, and the mask keeps the low 5 bits.
     */
    public int readBits(final int numBits) {
        int returnValue = 0;

        bitPos += numBits;
        while (bitPos > 8) {
            bitPos -= 8;
            returnValue |= (data[bytePos] & 0xFF) << bitPos;

            // Moving to the next byte also hops over it when it is an emulation prevention byte.
            bytePos += isEmulationPrevention(bytePos + 1) ? 2 : 1;
        }

        returnValue |= (data[bytePos] & 0xFF) >> 8 - bitPos;
        returnValue &= 0xFFFFFFFF >>> (32 - numBits);
        // A read that ends exactly on a byte boundary moves to the next byte, so bitPos stays
        // below 8.
        if (bitPos == 8) {
            bitPos = 0;
            bytePos += isEmulationPrevention(bytePos + 1) ? 2 : 1;
        }

        checkInvariants();
        return returnValue;
    }

    public boolean readBit() {
        int mask = 128 >> bitPos;
        boolean returnValue = (data[bytePos] & mask) != 0;
        skipBit();
        return returnValue;
    }

    /**
     * Advances whole bytes and leftover bits first. It then walks the bytes crossed and adds one
     * byte for each emulation prevention byte found; after a hit, the index jumps past the next
     * two bytes.
     */
    public void skipBits(final int numBits) {
        int oldByteOffset = bytePos;
        int numBytes = numBits / 8;
        bytePos += numBytes;
        bitPos += numBits - (numBytes * 8);

        if (bitPos > 7) {
            bytePos++;
            bitPos -= 8;
        }

        for (int i = oldByteOffset + 1; i <= bytePos; i++) {
            if (isEmulationPrevention(i)) {
                bytePos++;
                i += 2;
            }
        }

        checkInvariants();
    }

    /**
     * Maps codeNum 0, 1, 2, 3, 4 to 0, 1, -1, 2, -2: odd codes are positive, even codes negative,
     * and the magnitude is (codeNum + 1) / 2.
     */
    public int readSignedExpGolomb() {
        int codeNum = readExpGolomb();

        int sign = codeNum % 2 == 0 ? -1 : 1;
        return sign * ((codeNum + 1) / 2);
    }

    public void skipBit() {
        bitPos++;
        if (bitPos == 8) {
            bitPos = 0;
            bytePos += isEmulationPrevention(bytePos + 1) ? 2 : 1;
        }

        checkInvariants();
    }

    // A 0x03 byte preceded by two zero bytes is an emulation prevention byte
    public final boolean isEmulationPrevention(final int i) {
        // i >= 2 keeps both look-behind reads inside the array, and i < limit ignores bytes past
        // the end.
        return i >= 2 && i < limit
                && data[i] == 3
                && data[i - 2] == 0
                && data[i - 1] == 0;
    }

    /**
     * Repeats the arithmetic of skipBits on copies of the cursor, so the reader does not move; the
     * scan stops once the target reaches limit.
     */
    public boolean canSkipBits(final int numBits) {
        int oldByteOffset = bytePos;
        int numBytes = numBits / 8;
        int newByteOffset = oldByteOffset + numBytes;

        int newBitOffset = bitPos + numBits - (numBytes * 8);

        if (newBitOffset > 7) {
            newByteOffset++;
            newBitOffset -= 8;
        }

        for (int i = oldByteOffset + 1; i <= newByteOffset && newByteOffset < limit; i++) {
            if (isEmulationPrevention(i)) {
                newByteOffset++;
                i += 2;
            }
        }

        // Landing anywhere before limit is accepted; landing on limit is accepted only at bit
        // offset 0, matching checkInvariants.
        return newByteOffset < limit || (newByteOffset == limit && newBitOffset == 0);
    }

    /**
     * Counts zero bits up to the next 1 or the end, then restores the cursor. More data exists
     * when a 1 was found and an Exp-Golomb code of 2 * zeros + 1 bits still fits; for example, two
     * zeros need 5 bits.
     */
    public boolean hasMoreRbsp() {
        int oldByteOffset = bytePos;
        int oldBitOffset = bitPos;
        int leadingZeros = 0;
        while (bytePos < limit && !readBit()) {
            leadingZeros++;
        }
        boolean moreDataAvailable = bytePos != limit;
        bytePos = oldByteOffset;
        bitPos = oldBitOffset;
        return moreDataAvailable && canSkipBits(leadingZeros * 2 + 1);
    }

    public final void checkInvariants() {
        // bytePos may equal limit only between bytes, which is the state after the final bit has
        // been consumed.
        boolean checksPassed = bytePos >= 0 && (bytePos < limit || (bytePos == limit && bitPos == 0));
        Assertions.checkState(checksPassed);
    }

    public final int readExpGolomb() {
        int leadingZeros = 0;
        while (!readBit()) {
            leadingZeros++;
        }
        // The value is 2^zeros - 1 plus the next zeros bits. For bits 0 0 1 0 1, the loop counts 2
        // zeros and consumes the 1, readBits(2) returns 1, and the result is 3 + 1 = 4.
        return (1 << leadingZeros) - 1 + (leadingZeros > 0 ? readBits(leadingZeros) : 0);
    }

}
