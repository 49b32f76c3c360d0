package unnamed;

public final class ClientConfigSupplier implements Provider {
    /**
     * Shared instance. The field is not final, so it can be replaced.
     */
    public static ClientConfigSupplier instance = new ClientConfigSupplier();

    public final Provider<ClientConfig> supplier;

    public ClientConfigSupplier() {
        // The supplier is wrapped with Memoized.memoize, and get always reads through that
        // wrapper.
        this.supplier = Memoized.memoize(new InstanceSupplier<>(new ClientConfigImpl()));
    }

    @Override
    public final Object get() {
        return (ClientConfig) this.supplier.get();
    }
}
