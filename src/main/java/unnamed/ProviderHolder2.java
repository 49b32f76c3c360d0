/*
 * Provider that hands out a SharedInstance obtained through a Memoized wrapper around a supplier
 * built from an InstanceFactory.
 */
package unnamed;

public final class ProviderHolder2 implements Provider {
    /**
     * Built when the class loads, so the supplier chain is set up once for this shared instance.
     */
    public static ProviderHolder2 INSTANCE = new ProviderHolder2();

    public final Provider<SharedInstance> provider;

    public ProviderHolder2()
    {
        InstanceFactory module = new InstanceFactory();
        InstanceSupplier factory = new InstanceSupplier<>(module);
        this.provider = Memoized.memoize(factory);
    }

    @Override
    public final Object get() {
        // Every call goes through the same wrapped provider built in the constructor.
        return (SharedInstance)this.provider.get();
    }
}
