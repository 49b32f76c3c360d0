package unnamed;

/**
 * Stands in for ExoPlayer's ExtractorOutput: gives a reader the TrackOutput for a track id and
 * track type (1 is audio).
 */
public interface ExtractorOutput {
    TrackOutput track(int id, int type);
}
