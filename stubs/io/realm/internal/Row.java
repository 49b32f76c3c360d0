package io.realm.internal;

/**
 * Part of the Realm stand-in (see io.realm.Realm): one row of a table, under the names that the
 * proxies call (the one-letter names are the obfuscated forms of the same accessors).
 */
public interface Row {

    long getIndex();

    Table getTable();

    /** getTable() */
    Table a();

    String getString(long columnIndex);

    /** getString(columnIndex) */
    String k(long columnIndex);

    void setString(long columnIndex, String value);

    long getLong(long columnIndex);

    /** getLong(columnIndex) */
    long b(long columnIndex);

    void setLong(long columnIndex, long value);

    boolean getBoolean(long columnIndex);

    /** getBoolean(columnIndex) */
    boolean a(long columnIndex);

    void setBoolean(long columnIndex, boolean value);

    /** setBoolean(columnIndex, value) */
    void a(long columnIndex, boolean value);

    /** getDouble(columnIndex) */
    double i(long columnIndex);

    /** setDouble(columnIndex, value) */
    void a(long columnIndex, double value);

    OsList getModelList(long columnIndex);

    boolean isAttached();
}
