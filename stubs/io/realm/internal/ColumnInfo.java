package io.realm.internal;

/**
 * Part of the Realm stand-in (see io.realm.Realm): the column indices of one model class, which
 * the generated *ColumnInfo classes resolve by name.
 */
public abstract class ColumnInfo {

    protected ColumnInfo(int mapSize, boolean mutable) {
    }

    /** The index of the column columnName (the field javaName). */
    protected final long addColumnDetails(String javaName, String columnName, OsObjectSchemaInfo objectSchemaInfo) {
        return objectSchemaInfo.columnIndex(columnName);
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
}
