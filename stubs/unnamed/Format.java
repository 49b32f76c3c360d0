package unnamed;

import java.util.List;

/**
 * Stands in for ExoPlayer's Format: what a reader found out about a track (mime type, channels,
 * sample rate, language), handed to TrackOutput.format. -1 means unknown.
 */
public final class Format {
    public final String id;
    public final String sampleMimeType;
    public final String codecs;
    public final int bitrate;
    public final int maxInputSize;
    public final int channelCount;
    public final int sampleRate;
    public final List<byte[]> initializationData;
    public final int selectionFlags;
    public final String language;

    private Format(String id, String sampleMimeType, String codecs, int bitrate, int maxInputSize, int channelCount,
            int sampleRate, List<byte[]> initializationData, int selectionFlags, String language) {
        this.id = id;
        this.sampleMimeType = sampleMimeType;
        this.codecs = codecs;
        this.bitrate = bitrate;
        this.maxInputSize = maxInputSize;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.initializationData = initializationData;
        this.selectionFlags = selectionFlags;
        this.language = language;
    }

    /**
     * drmInitData is taken for the caller's sake only: no stream here is encrypted.
     */
    public static Format createAudioSampleFormat(String id, String sampleMimeType, String codecs, int bitrate,
            int maxInputSize, int channelCount, int sampleRate, List<byte[]> initializationData, Object drmInitData,
            int selectionFlags, String language) {
        return new Format(id, sampleMimeType, codecs, bitrate, maxInputSize, channelCount, sampleRate,
                initializationData, selectionFlags, language);
    }
}
