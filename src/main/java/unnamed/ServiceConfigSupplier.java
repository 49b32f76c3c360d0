package unnamed;

public final class ServiceConfigSupplier implements Provider {
    /**
     * Shared instance. The field is not final, so it can be replaced.
     */
    public static ServiceConfigSupplier instance = new ServiceConfigSupplier();

    public final Provider<ServiceConfig> supplier;

    public ServiceConfigSupplier() {
        // The supplier is wrapped with CommonUtils.memoize, and get always reads through that
        // wrapper.
        this.supplier = CommonUtils.memoize(new SupplierProvider<>(new ServiceConfigImpl()));
    }

    @Override
    public final Object get() {
        return (ServiceConfig) this.supplier.get();
    }
}
