package unnamed;

/**
 * Stands in for ExoPlayer's DefaultExtractorsFactory (obfuscated oG). Nothing is decoded here: it
 * only reads how long MPEG audio lasts, by walking its frame headers (after an ID3v2 tag), or a
 * WAV file, from its header's byte rate and the size of its data.
 */
public final class oG {

    /**
     * Returns the duration in ms of the MPEG audio frames in data, or -1 when it holds none.
     */
    public long durationMs(byte[] data, int length) {
        if (length >= 44 && new String(data, 0, 4, java.nio.charset.StandardCharsets.US_ASCII).equals("RIFF")
                && new String(data, 8, 4, java.nio.charset.StandardCharsets.US_ASCII).equals("WAVE")) {
            java.nio.ByteBuffer wav = java.nio.ByteBuffer.wrap(data, 0, length).order(java.nio.ByteOrder.LITTLE_ENDIAN);
            int byteRate = wav.getInt(28);
            for (int chunk = 12; chunk + 8 <= length; chunk += 8 + wav.getInt(chunk + 4)) {
                if (new String(data, chunk, 4, java.nio.charset.StandardCharsets.US_ASCII).equals("data")) {
                    return byteRate <= 0 ? -1 : Math.min(wav.getInt(chunk + 4), length - chunk - 8) * 1000L / byteRate;
                }
            }
            return -1;
        }
        int position = 0;
        if (length >= 10 && data[0] == 'I' && data[1] == 'D' && data[2] == '3') {
            int size = ((data[6] & 0x7F) << 21) | ((data[7] & 0x7F) << 14) | ((data[8] & 0x7F) << 7) | (data[9] & 0x7F);
            position = 10 + size + ((data[5] & 0x10) != 0 ? 10 : 0);
        }
        AudioFrameHeader header = new AudioFrameHeader();
        long samples = 0;
        int sampleRate = 0;
        while (position + 4 <= length) {
            int headerData = ((data[position] & 0xFF) << 24) | ((data[position + 1] & 0xFF) << 16)
                    | ((data[position + 2] & 0xFF) << 8) | (data[position + 3] & 0xFF);
            if (AudioFrameHeader.populateHeader(headerData, header) && header.frameSize > 0
                    && (sampleRate == 0 || header.sampleRate == sampleRate)) {
                sampleRate = header.sampleRate;
                samples += header.samplesPerFrame;
                position += header.frameSize;
            } else {
                position++;
            }
        }
        return sampleRate == 0 ? -1 : samples * 1000 / sampleRate;
    }
}
