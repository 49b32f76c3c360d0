/*
 * Holds one process-wide provider of Component built from a ComponentImpl through InstanceSupplier
 * and Memoized.memoize; get returns what that provider yields, and ensureInitialized calls
 * initialize on it and returns true.
 */
package unnamed;

public final class ProviderHolder implements Provider {
    public static ProviderHolder INSTANCE = new ProviderHolder();
    public final Provider<Component> provider;

    public ProviderHolder() {
        ComponentImpl component = new ComponentImpl();
        InstanceSupplier instance = new InstanceSupplier<>(component);
        provider = Memoized.memoize(instance);
    }

    public static boolean ensureInitialized() {
        ((ComponentImpl) ProviderHolder.INSTANCE.provider.get()).initialize();
        return true;
    }

    @Override
    public final Object get() {
        return (Component) this.provider.get();
    }
}
