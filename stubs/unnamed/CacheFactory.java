package unnamed;

/** Stand-in for a Play services measurement flag-group implementation supplied by LazyHolder. */
public final class CacheFactory implements ResourceCache {
}
