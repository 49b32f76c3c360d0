package unnamed;

import java.io.Serializable;

public final class MemoizingSupplier2<T> implements Provider<T>, Serializable {
    public final Provider<T> delegate;
    public transient volatile boolean initialized;
    // "value" does not need to be volatile; visibility piggy-backs
    // on volatile read of "initialized".
    public transient T value;

    public MemoizingSupplier2(Provider<T> delegate) {
        if (delegate == null) {
            throw new NullPointerException();
        }
        this.delegate = delegate;
    }

    @Override
    public final T get() {
        // A 2-field variant of Double Checked Locking.
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    T t = delegate.get();
                    value = t;
                    initialized = true;
                    return t;
                }
            }
        }
        return value;
    }

    @Override
    public final String toString() {
        Object delegate = initialized ? ("<supplier that returned " + value + ">") : this.delegate;
        return "Suppliers.memoize(" + delegate + ")";
    }
}
