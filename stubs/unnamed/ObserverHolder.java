package unnamed;

/** Stand-in for Play services' ListenerHolder: a holder of one listener (no member is called on it here). */
public final class ObserverHolder<L> {
}
