/*
 * Maps the bytes in one range of an array to a result array.
 */
package unnamed;

public interface ByteTransform {
    byte[] transform(byte[] data, int offset, int length);
}
