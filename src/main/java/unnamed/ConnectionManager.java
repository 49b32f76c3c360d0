/*
 * Keeps one process-wide ConnectionManager and defines how callers bind and unbind services
 * through it. getInstance creates a ServiceConnectionManager on first use under LOCK. Callers then
 * name each target by a ConnectionKey built from an intent action, a package name and bind flags.
 * Equal keys stand for the same binding, so a key rebuilt from the same values in unbind matches
 * the one used to bind. The subclass does the actual binding.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.Arrays;

public abstract class ConnectionManager {
    public static ConnectionManager instance;
    public static final Object LOCK = new Object();

    /**
     * Lazy singleton guarded by LOCK, so concurrent first calls create only one instance. It
     * stores the application context, so the singleton never keeps the caller's shorter-lived
     * context.
     */
    public static ConnectionManager getInstance(Context context) {
        Object lock = LOCK;
        synchronized(lock) {
            if (instance == null) {
                instance = new ServiceConnectionManager(context.getApplicationContext());
            }

            ConnectionManager result = instance;
            return result;
        }
    }

    public abstract boolean bindService(ConnectionManager.ConnectionKey key, ServiceConnection connection, String tag);

    public abstract void unbindService(ConnectionManager.ConnectionKey key, ServiceConnection connection, String tag);

    /**
     * Builds a fresh key from the same three values used when binding; equals and hashCode make it
     * match that earlier key.
     */
    public final void unbind(String action, String packageName, int flags, ServiceConnection connection, String tag) {
        unbindService(new ConnectionKey(action, packageName, flags), connection, tag);
    }

    /**
     * Names a bind target; action and packageName must be non-empty, as the constructor passes
     * both through Assertions.checkNotEmpty.
     */
    protected static final class ConnectionKey {
        /**
         * No constructor sets this, so it stays null; with action set, toIntent and toString use
         * the action branch.
         */
        public final ComponentName componentName = null;
        public final int flags;
        public final String action;
        public final String packageName;

        public ConnectionKey(String action, String packageName, int flags) {
            Assertions.checkNotEmpty(action);
            this.action = action;
            Assertions.checkNotEmpty(packageName);
            this.packageName = packageName;
            this.flags = flags;
        }

        /**
         * With an action, gives an implicit Intent limited to packageName by setPackage. Otherwise
         * it gives an explicit Intent for componentName. The context argument is not read.
         */
        public final Intent toIntent(Context context) {
            return this.action != null
                    ? new Intent(this.action).setPackage(this.packageName)
                    : new Intent().setComponent(this.componentName);
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof ConnectionKey)) {
                return false;
            } else {
                ConnectionKey other = (ConnectionKey) o;
                // All four fields must match. For example, the same action and package with flags
                // 1 and 0 are two different keys.
                return Assertions.equal(this.action, other.action)
                        && Assertions.equal(this.packageName, other.packageName)
                        && Assertions.equal(this.componentName, other.componentName)
                        && this.flags == other.flags;
            }
        }

        @Override
        public final int hashCode() {
            // Hashes the same four fields that equals compares, so equal keys land in the same
            // bucket; flags is boxed into the array.
            Object[] values = new Object[]{this.action, this.packageName, this.componentName, this.flags};
            return Arrays.hashCode(values);
        }

        @Override
        public final String toString() {
            return this.action == null ? this.componentName.flattenToString() : this.action;
        }
    }
}
