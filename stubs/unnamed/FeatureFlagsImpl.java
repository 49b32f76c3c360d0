package unnamed;

/** Stand-in for a Play services measurement flag-group implementation supplied by LazyProvider; load() has nothing to load here, as no Phenotype service is. */
public final class FeatureFlagsImpl implements FeatureFlags {
    public void load() {
    }
}
