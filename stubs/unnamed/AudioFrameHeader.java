package unnamed;

/**
 * Stands in for ExoPlayer's MpegAudioHeader: decodes the 4-byte header of an MPEG audio frame
 * (layers I to III, MPEG-1, MPEG-2 and MPEG-2.5) as laid down by ISO 11172-3 and 13818-3.
 */
public final class AudioFrameHeader {

    private static final String[] MIME_TYPES = {"audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg"};
    private static final int[] SAMPLE_RATES_V1 = {44100, 48000, 32000};
    // Bit rates in kbit/s by bit rate index 1..14, for MPEG-1 layers I, II, III and MPEG-2/2.5
    // layer I, then layers II and III.
    private static final int[][] BITRATES_V1 = {
            {32, 64, 96, 128, 160, 192, 224, 256, 288, 320, 352, 384, 416, 448},
            {32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384},
            {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320}};
    private static final int[][] BITRATES_V2 = {
            {32, 48, 56, 64, 80, 96, 112, 128, 144, 160, 176, 192, 224, 256},
            {8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160},
            {8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160}};

    public String mimeType;
    public int frameSize;
    public int sampleRate;
    public int channels;
    public int samplesPerFrame;

    /**
     * Fills header from a big-endian frame header. Returns false, leaving header as it was, when
     * the sync bits are missing or a field holds a reserved or free-format value.
     */
    public static boolean populateHeader(int headerData, AudioFrameHeader header) {
        if ((headerData & 0xFFE00000) != 0xFFE00000) {
            return false;
        }
        int version = (headerData >>> 19) & 3; // 0: MPEG-2.5, 2: MPEG-2, 3: MPEG-1
        int layerBits = (headerData >>> 17) & 3; // 3: layer I, 2: layer II, 1: layer III
        int bitrateIndex = (headerData >>> 12) & 15;
        int sampleRateIndex = (headerData >>> 10) & 3;
        if (version == 1 || layerBits == 0 || bitrateIndex == 0 || bitrateIndex == 15 || sampleRateIndex == 3) {
            return false;
        }
        int layer = 4 - layerBits;
        int padding = (headerData >>> 9) & 1;
        int sampleRate = SAMPLE_RATES_V1[sampleRateIndex];
        if (version == 2) {
            sampleRate /= 2;
        } else if (version == 0) {
            sampleRate /= 4;
        }
        int bitrate = (version == 3 ? BITRATES_V1 : BITRATES_V2)[layer - 1][bitrateIndex - 1] * 1000;
        int samplesPerFrame;
        int frameSize;
        if (layer == 1) {
            samplesPerFrame = 384;
            frameSize = (12 * bitrate / sampleRate + padding) * 4;
        } else {
            samplesPerFrame = layer == 3 && version != 3 ? 576 : 1152;
            frameSize = samplesPerFrame / 8 * bitrate / sampleRate + padding;
        }
        header.mimeType = MIME_TYPES[layer - 1];
        header.frameSize = frameSize;
        header.sampleRate = sampleRate;
        header.channels = ((headerData >>> 6) & 3) == 3 ? 1 : 2;
        header.samplesPerFrame = samplesPerFrame;
        return true;
    }
}
