package unnamed;

import android.os.Binder;

/**
 * Stand-in for Play services' content-provider read operation. run retries once under the app's own
 * identity when the caller's identity is refused.
 */
public interface StoreOperation {
    Object get();

    static Object run(StoreOperation operation) {
        try {
            return operation.get();
        } catch (SecurityException e) {
            long identity = Binder.clearCallingIdentity();
            try {
                return operation.get();
            } finally {
                Binder.restoreCallingIdentity(identity);
            }
        }
    }
}
