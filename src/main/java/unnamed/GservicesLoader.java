/*
 * Creates one process-wide reader for Gservices flags on first use, under the class lock. If
 * READ_GSERVICES is granted, the instance registers a content observer on the Gservices URI and
 * reads each key through a GservicesQuery run by StoreOperation. Without the permission it holds
 * no context, and every lookup returns null. resetInstance unregisters that observer and drops the
 * instance, so the next getInstance builds a fresh one.
 */
package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.util.Log;

import androidx.core.content.PermissionChecker;

public final class GservicesLoader implements GservicesReader {
    public static GservicesLoader instance;
    public final Context context;
    public final ContentObserver observer;

    public GservicesLoader() {
        this.context = null;
        this.observer = null;
    }

    public GservicesLoader(final Context context) {
        this.context = context;
        // The assignment inside the call stores the observer so resetInstance can unregister it
        // later; true also watches URIs beneath the contract URI.
        context.getContentResolver().registerContentObserver(GservicesContract.CONTENT_URI, true, this.observer = new GservicesObserver(this, null));
    }

    public static synchronized void resetInstance() {
        if (!(GservicesLoader.instance == null || GservicesLoader.instance.context == null || GservicesLoader.instance.observer == null)) {
            GservicesLoader.instance.context.getContentResolver().unregisterContentObserver(GservicesLoader.instance.observer);
        }
        GservicesLoader.instance = null;
    }

    public static GservicesLoader getInstance(final Context context) {
        synchronized (GservicesLoader.class) {
            if (GservicesLoader.instance == null) {
                boolean granted = true;
                // Any result other than PERMISSION_GRANTED (0) falls back to the instance without
                // context or observer.
                if (PermissionChecker.checkSelfPermission(context, "com.google.android.providers.gsf.permission.READ_GSERVICES") != 0) {
                    granted = false;
                }
                GservicesLoader.instance = (granted ? new GservicesLoader(context) : new GservicesLoader());
            }
            return GservicesLoader.instance;
        }
    }

    @Override
    public final Object getFlag(final String key) {
        String value = null;
        // Only the instance built without the permission has no context, so it never queries.
        if (this.context == null) {
            return null;
        }
        try {
            value = (String) StoreOperation.run(new GservicesQuery(this, key));
            return value;
        }
        catch (IllegalStateException | SecurityException ex) {
            final String keyText = String.valueOf(key);
            String message;
            if (keyText.length() != 0) {
                message = "Unable to read GServices for: ".concat(keyText);
            }
            else {
                message = new String("Unable to read GServices for: ");
            }
            Log.e("GservicesLoader", message, ex);
            return value;
        }
    }
}
