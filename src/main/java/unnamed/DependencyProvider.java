/*
 * Hands out a Dependency: the constructor wraps a DependencyFactory in an InstanceSupplier and
 * passes it through Memoized.memoize, and get returns whatever that provider yields.
 */
package unnamed;

public final class DependencyProvider implements Provider {

    static public DependencyProvider INSTANCE = new DependencyProvider();

    public final Provider<Dependency> provider;

    public DependencyProvider() {
        final DependencyFactory factory = new DependencyFactory();
        final InstanceSupplier<Dependency> source = new InstanceSupplier<Dependency>(factory);
        this.provider = Memoized.memoize(source);
    }

    @Override
    public final Object get() {
        return provider.get();
    }
}
