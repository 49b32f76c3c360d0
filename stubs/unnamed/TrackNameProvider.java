package unnamed;

/**
 * Stands in for ExoPlayer UI's TrackNameProvider: gives a readable name of a track, which
 * TrackNameFormatter does.
 */
public interface TrackNameProvider {
}
