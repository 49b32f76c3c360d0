package unnamed;

/**
 * Stands in for ExoPlayer's DefaultLoadControl (obfuscated IE): the player stand-in (hF) loads a
 * whole media source at once, so it only gives the read buffer size.
 */
public final class IE {

    public final int bufferSize = 64 * 1024;
}
