package unnamed;

import java.nio.charset.Charset;

/**
 * Wraps a byte array with a position and limit.
 */
public final class ByteReader {

    public byte[] data;
    public int position;
    public int limit;

    public ByteReader(byte[] data) {
        this.data = data;
        limit = data.length;
    }

    public void readBytes(BitReader bitReader, int length) {
        readBytes(bitReader.data, 0, length);
        bitReader.setPosition(0);
    }

    public ByteReader() {
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(this.data, this.position, buffer, offset, length);
        this.position += length;
    }

    /**
     * Returns the capacity of the array, which may be larger than the limit.
     */
    public int capacity() {
        return data == null ? 0 : data.length;
    }

    /**
     * Sets the reader's data to {@code data}, its limit to {@code limit} and its position to 0.
     *
     * @param data The data to wrap.
     * @param limit The limit to set.
     */
    public void setData(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        position = 0;
    }

    /**
     * Sets the limit to {@code capacity} and the position to 0.
     * <p>
     * If the current array is not large enough, it will be replaced by a newly allocated array.
     *
     * @param capacity The capacity to set.
     */
    public void reset(int capacity) {
        setData(capacity() < capacity ? new byte[capacity] : data, capacity);
    }

    /**
     * Returns the number of bytes yet to be read.
     */
    public int remaining() {
        return limit - position;
    }

    /**
     * Modifies the reader's limit.
     *
     * @param limit The limit to set.
     */
    public void setLimit(int limit) {
        Assertions.checkArgument(limit >= 0 && limit <= data.length);
        this.limit = limit;
    }

    /**
     * Sets the reader's position.
     *
     * @param position The position to set.
     */
    public void setPosition(int position) {
        Assertions.checkArgument(position >= 0 && position <= limit);
        this.position = position;
    }

    /**
     * Skips the specified number of bytes, advancing the position.
     *
     * @param bytes The number of bytes to skip.
     */
    public void skip(int bytes) {
        setPosition(position + bytes);
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    /**
     * Reads a 28-bit integer stored as four bytes of seven bits each.
     */
    public int readSynchSafeInt() {
        return (readUnsignedByte() << 21)
                | (readUnsignedByte() << 14)
                | (readUnsignedByte() << 7)
                | readUnsignedByte();
    }

    public long readUnsignedIntLE() {
        return (readUnsignedByte() & 0xFFL) | (readUnsignedByte() & 0xFFL) << 8
                | (readUnsignedByte() & 0xFFL) << 16 | (readUnsignedByte() & 0xFFL) << 24;
    }

    public String readString(int length, Charset charset) {
        String text = new String(data, position, length, charset);
        position += length;
        return text;
    }

    public String readLine() {
        if (remaining() == 0) {
            return null;
        }
        int lineEnd = position;
        while (lineEnd < limit && !Util.isLineBreak(data[lineEnd])) {
            lineEnd++;
        }
        int lineStart = position;
        if (lineEnd - lineStart >= 3) {
            byte[] bytes = data;
            // Skip a UTF-8 byte order mark.
            if (bytes[lineStart] == -17 && bytes[lineStart + 1] == -69 && bytes[lineStart + 2] == -65) {
                position = lineStart + 3;
            }
        }
        byte[] lineBytes = data;
        int textStart = position;
        String line = Util.newStringFromBytes(lineBytes, textStart, lineEnd - textStart);
        position = lineEnd;
        int current = position;
        int end = limit;
        if (current == end) {
            return line;
        }
        if (data[current] == 13) {
            position = current + 1;
            if (position == end) {
                return line;
            }
        }
        byte[] remainingBytes = data;
        int next = position;
        if (remainingBytes[next] == 10) {
            position = next + 1;
        }
        return line;
    }

    public String readNullTerminatedString() {
        if (remaining() == 0) {
            return null;
        }
        int stringEnd = position;
        while (stringEnd < limit && data[stringEnd] != 0) {
            stringEnd++;
        }
        byte[] bytes = data;
        int stringStart = position;
        String text = Util.newStringFromBytes(bytes, stringStart, stringEnd - stringStart);
        position = stringEnd;
        int current = position;
        if (current < limit) {
            position = current + 1;
        }
        return text;
    }

    public String readPaddedString(int length) {
        if (length == 0) {
            return "";
        }
        int lastIndex = (position + length) - 1;
        String text = Util.newStringFromBytes(data, position,
                (lastIndex >= limit || data[lastIndex] != 0) ? length : length - 1);
        position += length;
        return text;
    }

    public String readUtf8(int length) {
        return readString(length, Charset.forName("UTF-8"));
    }

    public int readIntBE() {
        return (data[position++] & 0xFF) << 24 | (data[position++] & 0xFF) << 16 | (data[position++] & 0xFF) << 8
                | (data[position++] & 0xFF);
    }

    public int readIntLE() {
        return data[position++] & 0xFF | (data[position++] & 0xFF) << 8 | (data[position++] & 0xFF) << 16
                | (data[position++] & 0xFF) << 24;
    }

    public long readLongBE() {
        return (data[position++] & 0xFFL) << 56 | (data[position++] & 0xFFL) << 48 | (data[position++] & 0xFFL) << 40
                | (data[position++] & 0xFFL) << 32 | (data[position++] & 0xFFL) << 24 | (data[position++] & 0xFFL) << 16
                | (data[position++] & 0xFFL) << 8 | data[position++] & 0xFFL;
    }

    public int readUnsignedShortLE() {
        return data[position++] & 0xFF | (data[position++] & 0xFF) << 8;
    }

    public int readPositiveIntBE() {
        int value = readIntBE();
        if (value >= 0) {
            return value;
        }
        throw new IllegalStateException(Strings.concat("Top bit not zero: ", value));
    }

    public long readUnsignedIntBE() {
        return (data[position++] & 0xFFL) << 24 | (data[position++] & 0xFFL) << 16 | (data[position++] & 0xFFL) << 8
                | data[position++] & 0xFFL;
    }

    public int readUnsignedShortBE() {
        return (data[position++] & 0xFF) << 8 | data[position++] & 0xFF;
    }

    public int readUnsignedMediumBE() {
        return (data[position++] & 0xFF) << 16 | (data[position++] & 0xFF) << 8 | data[position++] & 0xFF;
    }

    public int readPositiveIntLE() {
        int value = readIntLE();
        if (value >= 0) {
            return value;
        }
        throw new IllegalStateException(Strings.concat("Top bit not zero: ", value));
    }

    public long readPositiveLong() {
        long value = readLongBE();
        if (value >= 0) {
            return value;
        }
        throw new IllegalStateException(Strings.concat("Top bit not zero: ", value));
    }

    public ByteReader(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    public ByteReader(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }

    public void reset() {
        position = 0;
        limit = 0;
    }
}
