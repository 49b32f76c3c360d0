package unnamed;

/**
 * Stands in for the synthetic constructor marker of ExoPlayer's AudioAttributes (AudioConfig):
 * a parameter type only, never instantiated.
 */
public final class AudioConfigMarker {
    private AudioConfigMarker() {
    }
}
