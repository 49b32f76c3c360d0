package unnamed;

/**
 * Stand-in for Guava's Suppliers.memoize as Play services' flag code uses it: asks its source once,
 * on the first get, and gives that same value from then on.
 */
public final class Memoized<T> implements Provider<T>, gT<T>, ValueProvider<T> {
    private InstanceSupplier<? extends T> source;
    private volatile boolean initialized;
    private T value;

    private Memoized(InstanceSupplier<? extends T> source) {
        this.source = source;
    }

    public static <T> Memoized<T> memoize(InstanceSupplier<? extends T> source) {
        return new Memoized<>(source);
    }

    @Override
    public T get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = source.get();
                    initialized = true;
                    source = null;
                }
            }
        }
        return value;
    }

    @Override
    public T a() {
        return get();
    }
}
