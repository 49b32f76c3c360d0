/*
 * A row holds only its table and key, with no data of its own: each read and write goes through
 * Table, which throws IllegalStateException once the row under that key has been removed.
 */
package io.realm.internal;

/**
 * Part of the Realm stand-in (see io.realm.Realm): a row of a table, found by its key.
 */
public class UncheckedRow implements Row {

    private final Table table;
    private final long rowKey;

    UncheckedRow(Table table, long rowKey) {
        this.table = table;
        this.rowKey = rowKey;
    }

    @Override
    public long getIndex() {
        return rowKey;
    }

    @Override
    public Table getTable() {
        return table;
    }

    @Override
    public Table a() {
        return table;
    }

    @Override
    public String getString(long columnIndex) {
        return (String) table.get(columnIndex, rowKey);
    }

    @Override
    public String k(long columnIndex) {
        return getString(columnIndex);
    }

    @Override
    public void setString(long columnIndex, String value) {
        table.set(columnIndex, rowKey, value);
    }

    @Override
    public long getLong(long columnIndex) {
        return (Long) table.get(columnIndex, rowKey);
    }

    @Override
    public long b(long columnIndex) {
        return getLong(columnIndex);
    }

    @Override
    public void setLong(long columnIndex, long value) {
        table.set(columnIndex, rowKey, value);
    }

    @Override
    public boolean getBoolean(long columnIndex) {
        return (Boolean) table.get(columnIndex, rowKey);
    }

    @Override
    public boolean a(long columnIndex) {
        return getBoolean(columnIndex);
    }

    @Override
    public void setBoolean(long columnIndex, boolean value) {
        table.set(columnIndex, rowKey, value);
    }

    @Override
    public void a(long columnIndex, boolean value) {
        setBoolean(columnIndex, value);
    }

    @Override
    public double i(long columnIndex) {
        return (Double) table.get(columnIndex, rowKey);
    }

    @Override
    public void a(long columnIndex, double value) {
        table.set(columnIndex, rowKey, value);
    }

    @Override
    public OsList getModelList(long columnIndex) {
        table.row(rowKey);
        return new OsList(table, rowKey, columnIndex);
    }

    @Override
    public boolean isAttached() {
        return table.isValid(rowKey);
    }
}
