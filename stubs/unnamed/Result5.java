package unnamed;

/** Stand-in for Play services' GoogleApi, the API instance a queued call belongs to (no member is called on it here). */
public class Result5<O> {
}
