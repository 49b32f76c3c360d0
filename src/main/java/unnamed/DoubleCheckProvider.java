package unnamed;

/** Supplies a flag group that is created once and then reused. */
public final class DoubleCheckProvider implements gT {
    public static DoubleCheckProvider instance = new DoubleCheckProvider();
    public final gT<FlagGroup> supplier;

    public DoubleCheckProvider() {
        DefaultFlagGroup flagGroup = new DefaultFlagGroup();
        InstanceSupplier source = new InstanceSupplier<>(flagGroup);
        supplier = Memoized.memoize(source);
    }

    @Override
    public final Object a() {
        return (FlagGroup) supplier.a();
    }
}
