package unnamed;

public final class ClientConfigSupplier implements Provider {
    /**
     * Shared instance. The field is not final, so it can be replaced.
     */
    public static ClientConfigSupplier instance = new ClientConfigSupplier();

    public final Provider<ClientConfig> supplier;

    public ClientConfigSupplier() {
        // The supplier is wrapped with CommonUtils.memoize, and get always reads through that
        // wrapper.
        this.supplier = CommonUtils.memoize(new SupplierProvider<>(new ClientConfigImpl()));
    }

    @Override
    public final Object get() {
        return (ClientConfig) this.supplier.get();
    }
}
