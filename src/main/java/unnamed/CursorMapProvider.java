/*
 * Reads every row of a configuration store's content URI into a map, with column 0 as the key and
 * column 1 as the value.
 */
package unnamed;

import android.database.Cursor;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class CursorMapProvider implements StoreOperation {
    public final ConfigurationStore query;

    public CursorMapProvider(ConfigurationStore configurationStore) {
        this.query = configurationStore;
    }

    @Override
    public final Object get() {
        ConfigurationStore configurationStore = this.query;
        Cursor query = configurationStore.resolver.query(configurationStore.uri, ConfigurationStore.projection, null, null, null);
        if (query == null) {
            // A null cursor from the resolver gives an empty, immutable map.
            return Collections.emptyMap();
        }
        try {
            int count = query.getCount();
            if (count != 0) {
                // Up to 256 rows use an ArrayMap; more use a HashMap sized to the count with load
                // factor 1.0. A duplicate key keeps the last row's value.
                Map arrayMap = count <= 256 ? new ArrayMap(count) : new HashMap(count, 1.0f);
                while (query.moveToNext()) {
                    arrayMap.put(query.getString(0), query.getString(1));
                }
                return arrayMap;
            }
            return Collections.emptyMap();
        } finally {
            query.close();
        }
    }
}
