package unnamed;

/**
 * Stands in for ExoPlayer's TrackSelection: the tracks chosen from one TrackGroup, which the
 * abstract selection nK implements.
 */
public interface TrackSelection {
}
