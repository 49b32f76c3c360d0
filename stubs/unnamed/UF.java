package unnamed;

import java.nio.ByteBuffer;

/**
 * Stands in for ExoPlayer's DecoderInputBuffer (obfuscated UF, as SampleQueue calls it): the
 * holder a sample is read into. a: sample flags (4 is end of stream); c: the data buffer, null
 * when only flags are wanted; d: the sample time in microseconds; e: the buffer replacement mode
 * (0: the buffer is never replaced).
 */
public final class UF {
    public int a;
    public ByteBuffer c;
    public long d;
    public int e;
}
