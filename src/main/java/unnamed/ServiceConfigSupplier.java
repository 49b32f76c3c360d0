package unnamed;

public final class ServiceConfigSupplier implements Provider {
    /**
     * Shared instance. The field is not final, so it can be replaced.
     */
    public static ServiceConfigSupplier instance = new ServiceConfigSupplier();

    public final Provider<ServiceConfig> supplier;

    public ServiceConfigSupplier() {
        // The supplier is wrapped with Memoized.memoize, and get always reads through that
        // wrapper.
        this.supplier = Memoized.memoize(new InstanceSupplier<>(new ServiceConfigImpl()));
    }

    @Override
    public final Object get() {
        return (ServiceConfig) this.supplier.get();
    }
}
