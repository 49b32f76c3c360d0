package unnamed;

/** Stand-in for a Play services measurement flag group supplied by LazyHolder. */
public interface ResourceCache {
}
