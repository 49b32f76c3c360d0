package unnamed;

/**
 * Stands in for ExoPlayer's Ac3Util: decodes the header of an AC-3 or E-AC-3 sync frame (ATSC
 * A/52), starting at its 0x0B77 sync word.
 */
public final class FrameHeaderParser {

    private static final int[] SAMPLE_RATES = {48000, 44100, 32000};
    private static final int[] REDUCED_SAMPLE_RATES = {24000, 22050, 16000};
    private static final int[] BLOCKS_PER_FRAME = {1, 2, 3, 6};
    // Full-bandwidth channels by audio coding mode (acmod).
    private static final int[] CHANNELS = {2, 1, 2, 3, 3, 4, 4, 5};
    // AC-3 nominal bit rates in kbit/s, one for each pair of frame size codes.
    private static final int[] BITRATES = {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384,
            448, 512, 576, 640};

    private FrameHeaderParser() {
    }

    public static final class FrameInfo {
        public final String mimeType;
        public final int channelCount;
        public final int sampleRate;
        public final int frameSize;
        public final int sampleCount;

        FrameInfo(String mimeType, int channelCount, int sampleRate, int frameSize, int sampleCount) {
            this.mimeType = mimeType;
            this.channelCount = channelCount;
            this.sampleRate = sampleRate;
            this.frameSize = frameSize;
            this.sampleCount = sampleCount;
        }
    }

    /**
     * Reads the header from data, positioned at the sync word. Returns the mime type
     * (audio/ac3 or audio/eac3), channels including the LFE channel, sample rate, frame size in
     * bytes and audio samples in the frame.
     */
    public static FrameInfo parse(BitReader data) {
        data.skipBits(16); // sync word
        // bsid sits at the same place in both syntaxes: above 10 means E-AC-3.
        int bsidBytePos = data.bytePos + 3;
        int bsid = (data.data[bsidBytePos] & 0xFF) >> 3;
        if (bsid > 10) {
            data.skipBits(2 + 3); // strmtyp, substreamid
            int frameSize = (data.readBits(11) + 1) * 2;
            int fscod = data.readBits(2);
            int sampleRate;
            int blocks;
            if (fscod == 3) {
                sampleRate = REDUCED_SAMPLE_RATES[data.readBits(2)];
                blocks = 6;
            } else {
                sampleRate = SAMPLE_RATES[fscod];
                blocks = BLOCKS_PER_FRAME[data.readBits(2)];
            }
            int acmod = data.readBits(3);
            int lfeon = data.readBits(1);
            return new FrameInfo("audio/eac3", CHANNELS[acmod] + lfeon, sampleRate, frameSize, blocks * 256);
        }
        data.skipBits(16); // crc1
        int fscod = data.readBits(2);
        int frmsizecod = data.readBits(6);
        data.skipBits(5 + 3); // bsid, bsmod
        int acmod = data.readBits(3);
        if ((acmod & 1) != 0 && acmod != 1) {
            data.skipBits(2); // cmixlev
        }
        if ((acmod & 4) != 0) {
            data.skipBits(2); // surmixlev
        }
        if (acmod == 2) {
            data.skipBits(2); // dsurmod
        }
        int lfeon = data.readBits(1);
        int sampleRate = fscod < 3 ? SAMPLE_RATES[fscod] : 0;
        return new FrameInfo("audio/ac3", CHANNELS[acmod] + lfeon, sampleRate, ac3FrameSize(fscod, frmsizecod), 1536);
    }

    /**
     * Bytes in an AC-3 frame of 1536 samples: bit rate x 1536 / sample rate / 8. At 44.1 kHz an
     * odd frame size code adds one 16-bit word of padding.
     */
    private static int ac3FrameSize(int fscod, int frmsizecod) {
        if (fscod >= 3 || frmsizecod / 2 >= BITRATES.length) {
            return 0;
        }
        int bitrate = BITRATES[frmsizecod / 2];
        switch (fscod) {
            case 0:
                return bitrate * 4; // 2 words per kbit/s at 48 kHz
            case 1:
                return (bitrate * 320 / 147 + (frmsizecod % 2)) * 2; // 1536 x 1000 / 44100 / 16 = 320 / 147
            default:
                return bitrate * 6; // 3 words per kbit/s at 32 kHz
        }
    }
}
