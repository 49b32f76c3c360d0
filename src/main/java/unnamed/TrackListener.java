package unnamed;

/**
 * Told by MixPlayer when the current track or its play state changes.
 */
public interface TrackListener {
    void onTrackChanged(Track track);
}
