package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Stand-in for the desugar runtime's weak identity key (named CacheKey where
 * WeakSuppressionStrategy uses it): refers to a throwable weakly, and equals another key only when
 * both refer to the same throwable.
 */
public final class CacheKey extends WeakReference<Throwable> {
    private final int hash;

    public CacheKey(Throwable referent, ReferenceQueue<Throwable> queue) {
        super(referent, queue);
        this.hash = System.identityHashCode(referent);
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        Throwable referent = get();
        return referent != null && referent == ((CacheKey) other).get();
    }
}
