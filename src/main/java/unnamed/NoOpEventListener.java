package unnamed;

/** The listener behind ConnectionEventListener.NONE: every hook keeps its no-op default. */
public final class NoOpEventListener extends ConnectionEventListener {
}
