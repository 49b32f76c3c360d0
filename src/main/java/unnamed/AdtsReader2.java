/*
 * Splits a byte stream into audio frames for one track. consume runs a three-state machine: it
 * scans for the two sync bytes, fills a 128-byte header buffer, parses it with FrameHeaderParser,
 * then passes the rest of the frame to the TrackOutput. createTracks must run before consume,
 * because it sets formatId and trackOutput. packetStarted sets the time of the next frame, and
 * each finished frame moves that time forward by the duration taken from its header. reset goes
 * back to scanning but keeps format and timeUs, so an unchanged header does not send the format
 * again.
 */
package unnamed;

/**
 * Parses a continuous byte stream of frames starting with the sync word 0x0B77 and extracts
 * individual frames.
 */
public final class AdtsReader2 implements ElementaryStreamReader {

  /**
   * The states of consume, in order: scan for the sync word, fill the header buffer, then pass the
   * frame bytes through.
   */
  private static final int STATE_FINDING_SAMPLE = 0;
  private static final int STATE_READING_HEADER = 1;
  private static final int STATE_READING_SAMPLE_2 = 2;

  /**
   * The number of bytes read as the frame header.
   */
  private static final int MAX_HEADER_SIZE = 128;
  public final BitReader adtsScratchBits;
  public final ByteReader adtsScratch;
  public final String language;
  public String formatId;
  public TrackOutput trackOutput;

  /**
   * Kept across consume calls, so a frame split between input buffers resumes in the state where
   * it stopped.
   */
  public int state;
  /**
   * Bytes of the current frame taken so far, including the sync word and the header: 2 after sync,
   * 128 when the header is full, then counted up to frameSize.
   */
  public int bytesRead;

  // Used when searching for the frame sync byte.
  public boolean foundSync;

  // Used when parsing the header.
  public Format format;
  public long sampleDurationUs;
  /**
   * The whole frame length, header included, because it is compared against bytesRead, which
   * already counts the 128 header bytes.
   */
  public int frameSize;

  // Used when reading the samples.
  public long timeUs;

  public AdtsReader2() {
    this(null);
  }

  public AdtsReader2(String language) {
    // The header copied into adtsScratch.data is parsed through adtsScratchBits, so both readers
    // must view these same bytes.
    byte[] header = new byte[MAX_HEADER_SIZE];
    adtsScratchBits = new BitReader(header, header.length);
    adtsScratch = new ByteReader(adtsScratchBits.data);
    state = STATE_FINDING_SAMPLE;
    this.language = language;
  }

  @Override
  public void createTracks(ExtractorOutput extractorOutput, PayloadReaders.IdGenerator idGenerator) {
    // The ids are read only after generateNewId, and checkInitialized runs before each read.
    idGenerator.generateNewId();
    idGenerator.checkInitialized();
    formatId = idGenerator.formatId;
    idGenerator.checkInitialized();
    int trackId = idGenerator.trackId;
    trackOutput = extractorOutput.track(trackId, 1);
  }

  @Override
  public void packetStarted(long pesTimeUs, boolean dataAlignmentIndicator) {
    // Frames that start later in the same packet get later times from the step that adds
    // sampleDurationUs.
    timeUs = pesTimeUs;
  }

  @Override
  public void consume(ByteReader data) {
    // Each state case breaks back to this loop, so a state change part-way through the buffer
    // carries on with the remaining bytes.
    while (data.remaining() > 0) {
      switch (state) {
        case STATE_FINDING_SAMPLE: {
          // Look for the sync bytes 0x0B 0x77.
          boolean syncFound = false;
          while (data.remaining() > 0) {
            // foundSync holds a 0x0B seen as the last byte, even one seen in an earlier consume
            // call.
            if (!foundSync) {
              foundSync = (data.readUnsignedByte() == 0x0B);
              continue;
            }
            int secondByte = data.readUnsignedByte();
            if (secondByte == 0x77) {
              foundSync = false;
              syncFound = true;
              break;
            }
            // For the input 0B 0B 77, the second 0B sets foundSync again, so the following 77
            // still completes the sync.
            foundSync = (secondByte == 0x0B);
          }
          if (syncFound) {
            state = STATE_READING_HEADER;
            // The sync bytes were consumed from data, so they are written back into the buffer so
            // that the parsed header starts at the sync word.
            byte[] target = adtsScratch.data;
            target[0] = 0x0B;
            target[1] = 0x77;
            bytesRead = 2;
          }
          break;
        }
        case STATE_READING_HEADER: {
          byte[] target = adtsScratch.data;
          // Copies only what the header still lacks. With bytesRead at 2 and 50 bytes left, it
          // copies 50, bytesRead becomes 52, and the state stays the same.
          int bytesToRead = Math.min(data.remaining(), MAX_HEADER_SIZE - bytesRead);
          System.arraycopy(data.data, data.position, target, bytesRead, bytesToRead);
          // System.arraycopy does not move the reader, so the position is advanced by hand.
          data.position += bytesToRead;
          bytesRead += bytesToRead;
          if (bytesRead == MAX_HEADER_SIZE) {
            // Rewinds the bit reader so that parsing starts at the sync word.
            adtsScratchBits.setPosition(0);
            FrameHeaderParser.FrameInfo frameInfo = FrameHeaderParser.parse(adtsScratchBits);
            // A new format goes to the track only on the first frame, or when the channel count,
            // sample rate or MIME type differ from the last one.
            if (format == null
                || frameInfo.channelCount != format.channelCount
                || frameInfo.sampleRate != format.sampleRate
                || frameInfo.mimeType != format.sampleMimeType) {
              format = Format.createAudioSampleFormat(formatId, frameInfo.mimeType, null, -1, -1,
                  frameInfo.channelCount, frameInfo.sampleRate, null, null, 0, language);
              trackOutput.format(format);
            }
            frameSize = frameInfo.frameSize;
            // Uses long arithmetic so the product does not overflow. For example, 1536 samples at
            // 48000 Hz gives 1536 × 1000000 / 48000 = 32000 µs.
            sampleDurationUs = (frameInfo.sampleCount * 1000000L) / format.sampleRate;
            adtsScratch.setPosition(0);
            // The full 128-byte header buffer is written as sample data before the frame body.
            trackOutput.sampleData(adtsScratch, MAX_HEADER_SIZE);
            state = STATE_READING_SAMPLE_2;
          }
          break;
        }
        case STATE_READING_SAMPLE_2: {
          // For example, with frameSize 768 and bytesRead 128 after the header, up to 640 more
          // bytes are passed on.
          int bytesToRead = Math.min(data.remaining(), frameSize - bytesRead);
          trackOutput.sampleData(data, bytesToRead);
          bytesRead += bytesToRead;
          if (bytesRead == frameSize) {
            // The frame is reported only once all frameSize bytes have been written.
            trackOutput.sampleMetadata(timeUs, 1, frameSize, 0, null);
            timeUs += sampleDurationUs;
            // Note: frameSize is reset when the next frame is parsed, so we don't reset it here.
            state = STATE_FINDING_SAMPLE;
          }
          break;
        }
      }
    }
  }

  @Override
  public void packetFinished() {
    // Do nothing.
  }

  @Override
  public void reset() {
    state = STATE_FINDING_SAMPLE;
    bytesRead = 0;
    foundSync = false;
  }
}
