package unnamed;

/**
 * A track list screen model's player listener: MixPlayer holds it both as its player listener and
 * as its playlist listener (see PlaylistRouter).
 */
public interface Router extends PlayerListener, PlayerPresenter {
}
