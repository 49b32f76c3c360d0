/*
 * Wraps a Provider so that its first get result is computed once and returned on every later call.
 */
package unnamed;

public final class MemoizingSupplier<T> implements Provider<T> {
    public volatile Provider<T> delegate;
    public volatile boolean initialized;
    public T value;

    public MemoizingSupplier(Provider<T> delegate) {
        if (delegate == null) {
            throw new NullPointerException();
        } else {
            this.delegate = delegate;
        }
    }

    @Override
    public final T get() {
        // Uses double-checked locking: initialized is volatile and written after value, so a
        // thread that sees true also sees the value. If the delegate throws, nothing is recorded
        // and the next call tries again; a null result is cached like any other.
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    T result = this.delegate.get();
                    this.value = result;
                    this.initialized = true;
                    // Dropping the delegate lets it be collected and tells toString that the value
                    // is ready.
                    this.delegate = null;
                    return result;
                }
            }
        }

        return this.value;
    }

    @Override
    public final String toString() {
        Object description = this.delegate;
        if (description == null) {
            description = "<supplier that returned ".concat(String.valueOf(this.value)).concat(">");
        }

        return "Suppliers.memoize(".concat(String.valueOf(description)).concat(")");
    }
}
