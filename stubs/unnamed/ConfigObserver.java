package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Stand-in for Play services' Phenotype content observer: a change of the watched Uri drops the
 * store's cached values.
 */
public final class ConfigObserver extends ContentObserver {
    public final ConfigurationStore store;

    public ConfigObserver(ConfigurationStore store, Handler handler) {
        super(handler);
        this.store = store;
    }

    @Override
    public void onChange(boolean selfChange) {
        store.invalidate();
    }
}
