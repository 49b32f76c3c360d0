package unnamed;

import java.io.IOException;

/**
 * Stands in for ExoPlayer's TrackOutput: receives a track's format, then its sample bytes and,
 * once a sample is complete, its time, flags (1 is key frame) and size.
 */
public interface TrackOutput {

    /**
     * Stands in for the encryption data of a sample; the readers here pass null.
     */
    final class CryptoData {
    }

    void format(Format format);

    /**
     * Takes up to length bytes from input; returns how many, or -1 at its end when allowed.
     */
    int sampleData(BufferedExtractorInput input, int length, boolean allowEndOfInput)
            throws IOException, InterruptedException;

    /**
     * Takes length bytes from data, advancing its position.
     */
    void sampleData(ByteReader data, int length);

    void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData encryptionData);
}
