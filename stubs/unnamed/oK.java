package unnamed;

/**
 * Stands in for ExoPlayer's DefaultTrackSelector (obfuscated oK): an audio file has one track, so
 * there is nothing to select.
 */
public final class oK {
}
