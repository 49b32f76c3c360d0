package unnamed;

/**
 * Supplies a {@link SupplierValue} through a supplier built once at construction.
 */
public final class ValueSupplier implements Provider {

    public final Provider<SupplierValue> supplier;
    public static ValueSupplier instance = new ValueSupplier();

    public ValueSupplier() {
        SupplierValueImpl value = new SupplierValueImpl();
        InstanceSupplier instanceSupplier = new InstanceSupplier<>(value);
        supplier = Memoized.memoize(instanceSupplier);
    }

    @Override
    public final Object get() {
        return supplier.get();
    }
}
