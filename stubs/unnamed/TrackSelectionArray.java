package unnamed;

/**
 * Stands in for ExoPlayer's TrackSelectionArray, the selected tracks handed to PlaybackListener. Nothing
 * here reads it.
 */
public final class TrackSelectionArray {
}
