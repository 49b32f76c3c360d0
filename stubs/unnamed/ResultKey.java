package unnamed;

/** Stand-in for Play services' base of a queued API call (no member is called on it here). */
public abstract class ResultKey {
}
