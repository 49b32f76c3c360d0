package io.realm.internal;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Part of the Realm stand-in (see io.realm.Realm): a list column of one row. A list of links
 * holds the keys of rows of its target table; a list of values holds the values.
 */
public class OsList {

    /** Native pointer of the list, for the static native* methods. */
    public final long b;

    private final Table table;
    private final long rowKey;
    private final long columnIndex;

    OsList(Table table, long rowKey, long columnIndex) {
        this.table = table;
        this.rowKey = rowKey;
        this.columnIndex = columnIndex;
        this.b = NativeObjects.addWeak(this);
    }

    /** The size. */
    public long a() {
        return read(List::size);
    }

    /** The value at pos. */
    public Object a(long pos) {
        return read(cell -> cell.get((int) pos));
    }

    /** Links position pos to the row with rowKey. */
    public void a(long pos, long rowKey) {
        write(cell -> cell.set((int) pos, rowKey));
    }

    public long getRowKey(long pos) {
        return (Long) a(pos);
    }

    public void insertRow(long pos, long rowKey) {
        write(cell -> cell.add((int) pos, rowKey));
    }

    public void remove(long pos) {
        write(cell -> cell.remove((int) pos));
    }

    /** The table of the rows this list links to. */
    public Table getTargetTable() {
        return table.linkTarget(columnIndex);
    }

    public static void nativeRemoveAll(long nativePtr) {
        OsList list = NativeObjects.get(nativePtr);
        list.write(List::clear);
    }

    public static void nativeAddRow(long nativePtr, long rowKey) {
        OsList list = NativeObjects.get(nativePtr);
        list.insertRow(list.a(), rowKey);
    }

    public static void nativeAddFloat(long nativePtr, float value) {
        OsList list = NativeObjects.get(nativePtr);
        nativeInsertFloat(nativePtr, list.a(), value);
    }

    public static void nativeInsertFloat(long nativePtr, long pos, float value) {
        OsList list = NativeObjects.get(nativePtr);
        list.write(cell -> cell.add((int) pos, value));
    }

    public static void nativeSetFloat(long nativePtr, long pos, float value) {
        OsList list = NativeObjects.get(nativePtr);
        list.write(cell -> cell.set((int) pos, value));
    }

    @SuppressWarnings("unchecked")
    private <T> T read(Function<List<Object>, T> reading) {
        synchronized (table.sharedRealm) {
            return reading.apply((List<Object>) table.get(columnIndex, rowKey));
        }
    }

    private void write(Consumer<List<Object>> writing) {
        synchronized (table.sharedRealm) {
            table.a();
            read(cell -> {
                writing.accept(cell);
                return null;
            });
        }
    }
}
