package unnamed;

import io.realm.internal.Row;

public final class ProxyStringUtil {

    private ProxyStringUtil() {
    }

    /** Appends the string in the row's column ("null" when empty), then suffix. */
    public static void appendString(Row row, long columnIndex, StringBuilder stringBuilder, String suffix) {
        String value = row.getString(columnIndex);
        stringBuilder.append(value != null ? value : "null").append(suffix);
    }
}
