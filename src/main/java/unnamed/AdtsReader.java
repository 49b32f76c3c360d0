/*
 * Scans an incoming byte stream for audio frame sync patterns, decodes each frame's four-byte
 * header and writes the frame to a track with a timestamp. consume runs a three-state machine: 0
 * hunts for the sync pattern, 1 gathers four header bytes in scratch, 2 copies the frame body.
 * createTracks must run before consume, because consume writes through trackOutput. packetStarted
 * sets the time of the next frame, and each finished frame advances it by the frame duration.
 */
package unnamed;

/**
 * Parses a continuous audio byte stream and extracts individual frames.
 */
public final class AdtsReader implements ElementaryStreamReader {
    /**
     * Parser state: 0 searching for sync, 1 reading the header, 2 reading the frame body.
     */
    public int state = 0;
    public final ByteReader scratch = new ByteReader(4);
    public final AudioFrameHeader frameHeader;
    public final String language;
    public String mimeType;
    public TrackOutput trackOutput;
    public long frameDurationUs;
    public int frameSize;
    public long timeUs;
    /**
     * Bytes of the current frame gathered so far, header bytes included, so in state 2 it keeps
     * counting from 4.
     */
    public int bytesFilled;
    /**
     * Whether the last byte scanned was 0xFF; it is kept across consume calls, so a sync pattern
     * split over two buffers is still found.
     */
    public boolean prevByteSync;
    public boolean formatSent;

    public AdtsReader(String str) {
        // The first sync byte is never copied into scratch, so slot 0 is set once to 0xFF (-1 as a
        // byte) and only slots 1 to 3 are filled for each frame.
        this.scratch.data[0] = -1;
        this.frameHeader = new AudioFrameHeader();
        this.language = str;
    }

    @Override
    public void reset() {
        this.state = 0;
        this.bytesFilled = 0;
        this.prevByteSync = false;
    }

    @Override
    public void createTracks(ExtractorOutput output, PayloadReaders.IdGenerator idGenerator) {
        idGenerator.generateNewId();
        idGenerator.checkInitialized();
        this.mimeType = idGenerator.formatId;
        idGenerator.checkInitialized();
        this.trackOutput = output.track(idGenerator.trackId, 1);
    }

    @Override
    public void packetStarted(long j, boolean z) {
        this.timeUs = j;
    }

    @Override
    public void consume(ByteReader data) {
        boolean z;
        while (data.remaining() > 0) {
            switch (this.state) {
                case 0:
                    // A frame starts with an 0xFF byte followed by a byte whose top three bits are set.
                    byte[] bArr = data.data;
                    int position = data.position;
                    int limit = data.limit;
                    while (true) {
                        if (position < limit) {
                            z = (bArr[position] & 255) == 255;
                            boolean z2 = this.prevByteSync && (bArr[position] & 224) == 224;
                            this.prevByteSync = z;
                            if (z2) {
                                data.setPosition(position + 1);
                                this.prevByteSync = false;
                                this.scratch.data[1] = bArr[position];
                                this.bytesFilled = 2;
                                this.state = 1;
                                break;
                            } else {
                                position++;
                            }
                        } else {
                            data.setPosition(limit);
                            break;
                        }
                    }
                    break;
                case 1:
                    // Takes just enough bytes to reach four header bytes; a short buffer leaves
                    // state 1 in place and the next call resumes filling.
                    int min = Math.min(data.remaining(), 4 - this.bytesFilled);
                    data.readBytes(this.scratch.data, this.bytesFilled, min);
                    this.bytesFilled = min + this.bytesFilled;
                    if (this.bytesFilled >= 4) {
                        this.scratch.setPosition(0);
                        if (!AudioFrameHeader.populateHeader(this.scratch.readIntBE(), this.frameHeader)) {
                            // An invalid header returns to searching at the current position, past
                            // the header bytes already read.
                            this.bytesFilled = 0;
                            this.state = 0;
                            break;
                        } else {
                            this.frameSize = this.frameHeader.frameSize;
                            // Only the first valid header sets the format; later headers with
                            // other values do not change it.
                            if (!this.formatSent) {
                                // Example: 1152 samples at 44100 Hz gives 1152000000 / 44100 =
                                // 26122 microseconds, rounded down by the long division.
                                this.frameDurationUs = (1000000L * this.frameHeader.samplesPerFrame) / this.frameHeader.sampleRate;
                                this.trackOutput.format(Format.createAudioSampleFormat(this.mimeType, this.frameHeader.mimeType, null, -1, 4096, this.frameHeader.channels, this.frameHeader.sampleRate, null, null, 0, this.language));
                                this.formatSent = true;
                            }
                            this.scratch.setPosition(0);
                            // The four header bytes go out as the start of the sample, and
                            // bytesFilled stays at 4.
                            this.trackOutput.sampleData(this.scratch, 4);
                            this.state = 2;
                            break;
                        }
                    } else {
                        break;
                    }
                case 2:
                    // frameSize counts the header, so a 417-byte frame needs 413 more bytes here.
                    int min2 = Math.min(data.remaining(), this.frameSize - this.bytesFilled);
                    this.trackOutput.sampleData(data, min2);
                    this.bytesFilled = min2 + this.bytesFilled;
                    if (this.bytesFilled >= this.frameSize) {
                        this.trackOutput.sampleMetadata(this.timeUs, 1, this.frameSize, 0, null);
                        this.timeUs += this.frameDurationUs;
                        this.bytesFilled = 0;
                        this.state = 0;
                        break;
                    } else {
                        break;
                    }
            }
        }
    }

    @Override
    public void packetFinished() {
    }
}
