package unnamed;

/** Stand-in for a Play services measurement flag group supplied by SingletonProvider2. */
public interface TrackData {
}
