package unnamed;

import android.database.Cursor;

/**
 * Stand-in for Play services' Gservices lookup: the value of one key from the Gservices provider,
 * or null when the provider or the key is missing.
 */
public final class GservicesQuery implements StoreOperation {
    public final GservicesLoader loader;
    public final String key;

    public GservicesQuery(GservicesLoader loader, String key) {
        this.loader = loader;
        this.key = key;
    }

    @Override
    public Object get() {
        Cursor cursor = loader.context.getContentResolver().query(GservicesContract.CONTENT_URI, null, null, new String[] {key}, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() && cursor.getColumnCount() > 1 ? cursor.getString(1) : null;
        } finally {
            cursor.close();
        }
    }
}
