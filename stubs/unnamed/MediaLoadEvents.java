package unnamed;

/**
 * Stands in for ExoPlayer's MediaSourceEventListener: only the load event and media data types that
 * PlaybackListener's load callbacks take. Nothing here reads them.
 */
public final class MediaLoadEvents {

    public static final class LoadEventInfo {
    }

    public static final class MediaLoadInfo {
    }
}
