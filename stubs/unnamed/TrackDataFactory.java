package unnamed;

/** Stand-in for a Play services measurement flag-group implementation supplied by SingletonProvider2. */
public final class TrackDataFactory implements TrackData {
}
