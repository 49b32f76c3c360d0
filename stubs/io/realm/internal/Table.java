/*
 * Keeps the rows of one model class in memory, unlike Realm, whose tables live in native core
 * storage. Each row is an Object array in a LinkedHashMap, under a key from a counter that is
 * never reused. The pointer d is a handle that NativeObjects resolves back to this table for the
 * static native methods. Reads and writes synchronize on the shared realm, and changes throw
 * outside a write transaction.
 */
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Part of the Realm stand-in (see io.realm.Realm): the rows of one model class. Each row has a
 * key that stays its own until it is deleted; the row "index" the callers use is that key.
 */
public class Table {

    /** Native pointer of the table, for the static native* methods. */
    public final long d;

    final OsSharedRealm sharedRealm;
    final OsObjectSchemaInfo schema;
    final String name;
    final int primaryKeyColumn;
    Map<Long, Object[]> rows = new LinkedHashMap<>();
    long nextKey;

    Table(OsSharedRealm sharedRealm, OsObjectSchemaInfo schema) {
        this.sharedRealm = sharedRealm;
        this.schema = schema;
        this.name = schema.getClassName();
        int primaryKey = -1;
        List<Property> properties = schema.properties();
        for (int i = 0; i < properties.size(); i++) {
            if (properties.get(i).primaryKey) {
                primaryKey = i;
            }
        }
        this.primaryKeyColumn = primaryKey;
        this.d = NativeObjects.add(this);
    }

    /** The table's name. */
    public String c() {
        return name;
    }

    /** Refuses changes outside a write transaction. */
    public void a() {
        if (!sharedRealm.isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    /** The key of the first row whose column holds value, or -1. */
    public long a(long columnIndex, String value) {
        return findFirst(columnIndex, value);
    }

    /** The row with this key. */
    public UncheckedRow d(long rowKey) {
        row(rowKey);
        return new UncheckedRow(this, rowKey);
    }

    /**
     * isDefault is ignored here, as it is in nativeSetLong and nativeSetDouble, whereas Realm
     * passes it to its core, which marks the written value as a default.
     */
    public void a(long columnIndex, long rowKey, String value, boolean isDefault) {
        set(columnIndex, rowKey, value);
    }

    public void a(long columnIndex, long rowKey, boolean value, boolean isDefault) {
        set(columnIndex, rowKey, value);
    }

    public static void nativeSetLong(long nativeTablePtr, long columnIndex, long rowKey, long value, boolean isDefault) {
        NativeObjects.<Table>get(nativeTablePtr).set(columnIndex, rowKey, value);
    }

    public static void nativeSetDouble(long nativeTablePtr, long columnIndex, long rowKey, double value, boolean isDefault) {
        NativeObjects.<Table>get(nativeTablePtr).set(columnIndex, rowKey, value);
    }

    public static long nativeFindFirstInt(long nativeTablePtr, long columnIndex, long value) {
        return NativeObjects.<Table>get(nativeTablePtr).findFirst(columnIndex, value);
    }

    public long findFirst(long columnIndex, Object value) {
        Map<Long, Object> condition = new LinkedHashMap<>();
        condition.put(columnIndex, value);
        List<Long> found = findAll(condition);
        return found.isEmpty() ? -1L : found.get(0);
    }

    /** The keys of the rows whose columns hold the given values, in insertion order. */
    public List<Long> findAll(Map<Long, Object> conditions) {
        synchronized (sharedRealm) {
            List<Long> found = new ArrayList<>();
            for (Map.Entry<Long, Object[]> entry : rows.entrySet()) {
                boolean matches = true;
                for (Map.Entry<Long, Object> condition : conditions.entrySet()) {
                    int column = condition.getKey().intValue();
                    matches &= Objects.equals(entry.getValue()[column], normalize(column, condition.getValue()));
                }
                if (matches) {
                    found.add(entry.getKey());
                }
            }
            return found;
        }
    }

    public String getClassName() {
        return name;
    }

    public long getColumnIndex(String columnName) {
        return schema.columnIndex(columnName);
    }

    public boolean hasPrimaryKey() {
        return primaryKeyColumn >= 0;
    }

    public long getPrimaryKeyColumn() {
        return primaryKeyColumn;
    }

    /** A new row with each column's default value. */
    public long addRow() {
        synchronized (sharedRealm) {
            a();
            List<Property> properties = schema.properties();
            Object[] row = new Object[properties.size()];
            for (int i = 0; i < row.length; i++) {
                Property property = properties.get(i);
                switch (property.type) {
                    case INTEGER: row[i] = property.required ? (Object) 0L : null; break;
                    case BOOLEAN: row[i] = property.required ? (Object) false : null; break;
                    case DOUBLE: row[i] = property.required ? (Object) 0.0 : null; break;
                    case STRING: row[i] = property.required ? "" : null; break;
                    default: row[i] = new ArrayList<>();
                }
            }
            long key = nextKey++;
            rows.put(key, row);
            return key;
        }
    }

    /** Removes a row (inside a write transaction). */
    public void removeRow(long rowKey) {
        synchronized (sharedRealm) {
            a();
            rows.remove(rowKey);
        }
    }

    public boolean isValid(long rowKey) {
        synchronized (sharedRealm) {
            return rows.containsKey(rowKey);
        }
    }

    Object get(long columnIndex, long rowKey) {
        synchronized (sharedRealm) {
            return row(rowKey)[(int) columnIndex];
        }
    }

    public void set(long columnIndex, long rowKey, Object value) {
        synchronized (sharedRealm) {
            a();
            Object[] row = row(rowKey);
            Property property = schema.properties().get((int) columnIndex);
            if (value == null && property.required) {
                throw new IllegalArgumentException("Trying to set non-nullable field '" + property.name + "' to null.");
            }
            row[(int) columnIndex] = normalize((int) columnIndex, value);
        }
    }

    Object[] row(long rowKey) {
        Object[] row;
        synchronized (sharedRealm) {
            row = rows.get(rowKey);
        }
        if (row == null) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        return row;
    }

    Table linkTarget(long columnIndex) {
        String linked = schema.properties().get((int) columnIndex).linkedClassName;
        return linked == null ? null : sharedRealm.getTable(linked);
    }

    private Object normalize(int columnIndex, Object value) {
        if (value == null) {
            return null;
        }
        RealmFieldType type = schema.properties().get(columnIndex).type;
        if (type == RealmFieldType.INTEGER) {
            return ((Number) value).longValue();
        }
        if (type == RealmFieldType.DOUBLE) {
            return ((Number) value).doubleValue();
        }
        return value;
    }
}
