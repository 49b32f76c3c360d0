/*
 * Decodes ZigZag-encoded ints and longs: 0→0, 1→-1, 2→1, 3→-2.
 */
package unnamed;

public final class ZigZag {
    public static long decodeZigZag(long j) {
        return (-(j & 1)) ^ (j >>> 1);
    }

    public static int decodeZigZag(int i) {
        return (-(i & 1)) ^ (i >>> 1);
    }
}
