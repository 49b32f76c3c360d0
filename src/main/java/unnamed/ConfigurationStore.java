/*
 * Caches key/value configuration read from a content URI and keeps one shared instance per URI.
 * getAll loads the whole map once through CursorMapProvider and keeps it until the registered
 * ContentObserver leads to invalidate. invalidate drops the cache, bumps Flag.globalVersion and
 * notifies listeners. resetAll unregisters every observer and empties the instance registry.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ConfigurationStore implements GservicesReader {
    public static final Map<Uri, ConfigurationStore> instances = new ArrayMap<>();
    public static final String[] projection = {"key", "value"};
    public final ContentResolver resolver;
    public final Uri uri;
    public volatile Map<String, String> cachedValues;
    public final Object lock = new Object();

    public final ContentObserver observer = new ConfigObserver(this, null);
    public final List<ConfigListener> listeners = new ArrayList<>();

    public ConfigurationStore(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
        resolver.registerContentObserver(uri, false, observer);
    }

    public final void invalidate() {
        synchronized (lock) {
            // Holding the loader's lock means a load in progress finishes before it is discarded,
            // never after the version bump.
            cachedValues = null;
            Flag.globalVersion.incrementAndGet();
        }
        // Listeners are notified outside the cache lock, under this instance's own monitor.
        synchronized (this) {
            for (ConfigListener listener : listeners) {
                listener.onConfigChanged();
            }
        }
    }

    public static ConfigurationStore getInstance(ContentResolver resolver, Uri uri) {
        ConfigurationStore store;
        // Uses the same class monitor as the static synchronized resetAll, so a lookup never
        // interleaves with a reset.
        synchronized (ConfigurationStore.class) {
            store = instances.get(uri);
            if (store == null) {
                try {
                    store = new ConfigurationStore(resolver, uri);
                    try {
                        instances.put(uri, store);
                    } catch (SecurityException _ex) {}
                } catch (SecurityException _ex) {}
            }
        }
        return store;
    }

    public final Map<String, String> getAll() {
        Map<String, String> map = cachedValues;
        // Double-checked: once loaded, the volatile read skips the lock, and the second read
        // inside the lock keeps two threads from both loading.
        if (map == null) {
            synchronized (lock) {
                map = cachedValues;
                if (map == null) {
                    // Disk reads are allowed only for this load; the previous policy is restored
                    // in finally.
                    StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
                    try {
                        map = (Map<String, String>) StoreOperation.run(new CursorMapProvider(this));
                    } catch (SecurityException | SQLiteException | IllegalStateException e) {
                        Log.e("ConfigurationContentLoader", "PhenotypeFlag unable to load ContentProvider, using default values");
                        // A failed load leaves the cache null, so the next getAll retries, while
                        // this call returns an empty map.
                        map = null;
                    } finally {
                        StrictMode.setThreadPolicy(policy);
                    }
                    cachedValues = map;
                }
            }
        }
        return map != null ? map : Collections.emptyMap();
    }

    public static synchronized void resetAll() {
        for (ConfigurationStore store : instances.values()) {
            store.resolver.unregisterContentObserver(store.observer);
        }
        instances.clear();
    }

    @Override
    public final Object getFlag(String str) {
        return getAll().get(str);
    }
}
