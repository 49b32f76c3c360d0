package unnamed;

import java.nio.ByteBuffer;

/**
 * Stands in for ExoPlayer's MetadataInputBuffer: one metadata sample, its bytes (data), its time
 * and the offset of the stream's sample times (both in microseconds).
 */
public final class MetadataInputBuffer {
    public ByteBuffer data;
    public long timeUs;
    public long subsampleOffsetUs;
}
