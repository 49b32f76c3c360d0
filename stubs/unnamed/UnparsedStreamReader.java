package unnamed;

/**
 * Part of the ExoPlayer stand-ins: the base of the elementary stream readers that are not rebuilt
 * here (video, subtitle, ID3, AAC, DTS: decoding them is the device's player's work). It opens
 * its track and skips the stream's bytes.
 */
public abstract class UnparsedStreamReader implements ElementaryStreamReader {
    private final int trackType;
    public TrackOutput trackOutput;

    protected UnparsedStreamReader(int trackType) {
        this.trackType = trackType;
    }

    @Override
    public void reset() {
    }

    @Override
    public void createTracks(ExtractorOutput extractorOutput, PayloadReaders.IdGenerator idGenerator) {
        idGenerator.generateNewId();
        trackOutput = extractorOutput.track(idGenerator.trackId, trackType);
    }

    @Override
    public void packetStarted(long pesTimeUs, boolean dataAlignmentIndicator) {
    }

    @Override
    public void consume(ByteReader data) {
        data.skip(data.remaining());
    }

    @Override
    public void packetFinished() {
    }
}
