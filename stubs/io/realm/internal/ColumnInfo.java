package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the Realm stand-in (see io.realm.Realm): the column indices of one model class, which
 * the generated *ColumnInfo classes resolve by name.
 */
public abstract class ColumnInfo {

    private final Map<String, Long> indices;
    private final boolean mutable;

    protected ColumnInfo(int mapSize, boolean mutable) {
        this.indices = new HashMap<>(mapSize);
        this.mutable = mutable;
    }

    /** The index of columnName, kept under the Java field name. */
    protected final long addColumnDetails(String javaName, String columnName, OsObjectSchemaInfo objectSchemaInfo) {
        long index = objectSchemaInfo.columnIndex(columnName);
        indices.put(javaName, index);
        return index;
    }

    /** addColumnDetails(javaName, columnName, objectSchemaInfo) */
    protected final long a(String javaName, String columnName, OsObjectSchemaInfo objectSchemaInfo) {
        return addColumnDetails(javaName, columnName, objectSchemaInfo);
    }

    /** Copies the indices of src into dst; each generated class overrides one of the two names. */
    public void copy(ColumnInfo src, ColumnInfo dst) {
        a(src, dst);
    }

    /** copy(src, dst) */
    public void a(ColumnInfo src, ColumnInfo dst) {
        copy(src, dst);
    }

    public long getColumnIndex(String javaName) {
        Long index = indices.get(javaName);
        return index == null ? -1L : index;
    }
}
