package unnamed;

/**
 * Stands in for ExoPlayer's ElementaryStreamReader: reads one elementary stream (audio frames)
 * out of the payload of transport stream packets and hands its samples to a TrackOutput.
 */
public interface ElementaryStreamReader {
    void reset();

    void createTracks(ExtractorOutput extractorOutput, PayloadReaders.IdGenerator idGenerator);

    void packetStarted(long pesTimeUs, boolean dataAlignmentIndicator);

    void consume(ByteReader data);

    void packetFinished();
}
