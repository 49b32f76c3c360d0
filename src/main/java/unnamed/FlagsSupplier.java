/*
 * Global provider that builds its Flags through FlagsFactory, wrapped in Memoized.memoize, and
 * returns that supplier's value on each get.
 */
package unnamed;

public final class FlagsSupplier implements Provider {
    public final Provider<Flags> supplier;

    public FlagsSupplier() {
        FlagsFactory factory = new FlagsFactory();
        supplier = Memoized.memoize(new InstanceSupplier<>(factory));
    }

    public static FlagsSupplier instance = new FlagsSupplier();

    @Override
    public final Object get() {
        return (Flags) supplier.get();
    }
}
