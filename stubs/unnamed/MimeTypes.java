package unnamed;

/**
 * Stands in for ExoPlayer's MimeTypes: the track type of a mime type, and the media mime type of
 * an RFC 6381 codecs string such as "avc1.64001F,mp4a.40.2".
 */
public final class MimeTypes {

    // Codec string prefixes and the media mime types they stand for.
    private static final String[][] CODECS = {
            {"avc1", "video/avc"}, {"avc3", "video/avc"}, {"hev1", "video/hevc"}, {"hvc1", "video/hevc"},
            {"vp08", "video/x-vnd.on2.vp8"}, {"vp8", "video/x-vnd.on2.vp8"}, {"vp09", "video/x-vnd.on2.vp9"},
            {"vp9", "video/x-vnd.on2.vp9"}, {"av01", "video/av01"}, {"mp4v", "video/mp4v-es"},
            {"mp4a", "audio/mp4a-latm"}, {"ac-3", "audio/ac3"}, {"dac3", "audio/ac3"}, {"ec-3", "audio/eac3"},
            {"dec3", "audio/eac3"}, {"opus", "audio/opus"}, {"vorbis", "audio/vorbis"}, {"flac", "audio/flac"}};

    private MimeTypes() {
    }

    /**
     * 1 for audio, 2 for video, 3 for text, 4 for metadata, -1 when unknown.
     */
    public static int getTrackType(String mimeType) {
        if (mimeType == null) {
            return -1;
        } else if (mimeType.startsWith("audio/")) {
            return 1;
        } else if (mimeType.startsWith("video/")) {
            return 2;
        } else if (mimeType.startsWith("text/") || mimeType.equals("application/cea-608")
                || mimeType.equals("application/cea-708") || mimeType.equals("application/x-subrip")
                || mimeType.equals("application/ttml+xml") || mimeType.equals("application/dvbsubs")) {
            return 3;
        } else if (mimeType.equals("application/id3") || mimeType.equals("application/x-emsg")
                || mimeType.equals("application/x-scte35")) {
            return 4;
        }
        return -1;
    }

    /**
     * The first video mime type among the codecs, or null.
     */
    public static String getVideoMediaMimeType(String codecs) {
        return getMediaMimeType(codecs, "video/");
    }

    /**
     * The first audio mime type among the codecs, or null.
     */
    public static String getAudioMediaMimeType(String codecs) {
        return getMediaMimeType(codecs, "audio/");
    }

    private static String getMediaMimeType(String codecs, String kind) {
        if (codecs == null) {
            return null;
        }
        for (String codec : codecs.split(",")) {
            String name = codec.trim().toLowerCase();
            for (String[] entry : CODECS) {
                if (name.startsWith(entry[0]) && entry[1].startsWith(kind)) {
                    return entry[1];
                }
            }
        }
        return null;
    }
}
