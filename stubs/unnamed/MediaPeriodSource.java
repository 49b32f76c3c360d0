package unnamed;

/**
 * Stands in for ExoPlayer's MediaSource: only the id of a media period, which PlaybackListener's event
 * times name. Nothing here reads it.
 */
public final class MediaPeriodSource {

    public static final class MediaPeriodId {
    }
}
