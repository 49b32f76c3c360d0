package unnamed;

/**
 * Stand-in for Guava's Suppliers.ofInstance as Play services' flag code uses it (under the names
 * InstanceSupplier and others): always gives the instance it was made with, through any of the
 * provider interfaces its callers hold.
 */
public final class InstanceSupplier<T> implements Provider<T>, gT<T>, ValueProvider<T> {
    public final T instance;

    public InstanceSupplier(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }

    @Override
    public T a() {
        return instance;
    }
}
