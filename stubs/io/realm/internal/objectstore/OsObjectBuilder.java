package io.realm.internal.objectstore;

import io.realm.ImportFlag;
import io.realm.RealmList;
import io.realm.internal.OsList;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.exceptions.RealmException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the Realm stand-in (see io.realm.Realm): collects the column values of one object, then
 * writes them as a new row (a()) or over the row with the same primary key (b()).
 */
public class OsObjectBuilder {

    private final Table table;
    private final Map<Long, Object> values = new LinkedHashMap<>();

    public OsObjectBuilder(Table table, long maxColumnIndex, Set<ImportFlag> flags) {
        this.table = table;
    }

    public void a(long columnIndex, String value) {
        values.put(columnIndex, value);
    }

    public void a(long columnIndex, Boolean value) {
        values.put(columnIndex, value);
    }

    public void a(long columnIndex, Integer value) {
        values.put(columnIndex, value);
    }

    public void a(long columnIndex, Long value) {
        values.put(columnIndex, value);
    }

    public void a(long columnIndex, Double value) {
        values.put(columnIndex, value);
    }

    /** A list of managed objects, stored as links to their rows. */
    public void a(long columnIndex, RealmList<?> list) {
        List<Long> keys = new ArrayList<>();
        for (Object item : list) {
            keys.add(((RealmObjectProxy) item).realmGet$proxyState().getRow$realm().getIndex());
        }
        values.put(columnIndex, keys);
    }

    /** Creates the row. */
    public UncheckedRow a() {
        table.a();
        if (table.hasPrimaryKey()) {
            Object primaryKey = values.get(table.getPrimaryKeyColumn());
            if (table.findFirst(table.getPrimaryKeyColumn(), primaryKey) != -1L) {
                throw new RealmException("Primary key value already exists: " + primaryKey + " .");
            }
        }
        long rowKey = table.addRow();
        write(rowKey);
        return table.d(rowKey);
    }

    /** Writes the values over the row with the same primary key. */
    public void b() {
        long rowKey = table.findFirst(table.getPrimaryKeyColumn(), values.get(table.getPrimaryKeyColumn()));
        if (rowKey == -1L) {
            throw new RealmException("No object with this primary key in " + table.c());
        }
        write(rowKey);
    }

    private void write(long rowKey) {
        for (Map.Entry<Long, Object> entry : values.entrySet()) {
            if (entry.getValue() instanceof List) {
                OsList links = table.d(rowKey).getModelList(entry.getKey());
                OsList.nativeRemoveAll(links.b);
                for (Object linked : (List<?>) entry.getValue()) {
                    OsList.nativeAddRow(links.b, (Long) linked);
                }
            } else {
                table.set(entry.getKey(), rowKey, entry.getValue());
            }
        }
    }
}
