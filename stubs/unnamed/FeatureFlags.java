package unnamed;

/** Stand-in for a Play services measurement flag group supplied by LazyProvider. */
public interface FeatureFlags {
}
