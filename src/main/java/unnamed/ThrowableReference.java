/*
 * Weak reference to a Throwable that keeps the referent's identity hash, so it can serve as a map
 * key whose hash and equality follow the Throwable's identity.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ThrowableReference extends WeakReference<Throwable> {
    public final int identityHash;

    public ThrowableReference(Throwable th, ReferenceQueue<Throwable> referenceQueue) {
        super(th, referenceQueue);
        // The check runs after super, which accepts null, and refuses references that would be
        // cleared from the start.
        if (th == null) {
            throw new NullPointerException("The referent cannot be null");
        }
        // Stored now because once the referent is collected get() returns null and its hash could
        // no longer be taken.
        this.identityHash = System.identityHashCode(th);
    }

    @Override
    public final boolean equals(Object object) {
        // Exact class match, so only two ThrowableReference objects can be equal.
        if (object == null || object.getClass() != ThrowableReference.class) {
            return false;
        }
        if (this == object) {
            return true;
        }
        ThrowableReference throwableReference = (ThrowableReference) object;
        // Equal only if both cached hashes match and both point at the same Throwable, compared by
        // identity rather than equals.
        if (this.identityHash != throwableReference.identityHash || this.get() != throwableReference.get()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The same value for the object's whole life, even after the referent is cleared.
        return this.identityHash;
    }
}
