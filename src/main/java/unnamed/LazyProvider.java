/*
 * Serves a single FeatureFlags object through a shared INSTANCE. The constructor builds one
 * FeatureFlagsImpl and wraps it in an InstanceSupplier memoized by Memoized.memoize. get and
 * ensureInitialized both read from that provider.
 */
package unnamed;

public final class LazyProvider implements ValueProvider {
    public static LazyProvider INSTANCE = new LazyProvider();
    public final ValueProvider<FeatureFlags> provider;

    public LazyProvider() {
        final FeatureFlagsImpl flags = new FeatureFlagsImpl();
        final InstanceSupplier instanceProvider = new InstanceSupplier<>(flags);
        this.provider = Memoized.memoize(instanceProvider);
    }

    public static boolean ensureInitialized() {
        ((FeatureFlagsImpl) INSTANCE.provider.get()).load();
        return true;
    }

    @Override
    public final Object get() {
        FeatureFlags flags = (FeatureFlags) this.provider.get();
        return flags;
    }
}
