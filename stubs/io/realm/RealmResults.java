package io.realm;

import io.realm.internal.Table;

import java.util.AbstractList;
import java.util.List;

/**
 * Part of the Realm stand-in (see Realm): the objects that a query found, in insertion order.
 */
public class RealmResults<E> extends AbstractList<E> {

    private final BaseRealm realm;
    private final Class<E> clazz;
    private final Table table;
    private final List<Long> rowKeys;

    RealmResults(BaseRealm realm, Class<E> clazz, Table table, List<Long> rowKeys) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = table;
        this.rowKeys = rowKeys;
    }

    @Override
    public E get(int location) {
        realm.checkIfValid();
        return DefaultRealmModuleMediator.newInstance(clazz, realm, table.d(rowKeys.get(location)));
    }

    @Override
    public int size() {
        return rowKeys.size();
    }

    /** Deletes the objects found from the Realm (inside a write transaction); false when none. */
    public boolean deleteAllFromRealm() {
        realm.checkIfValid();
        for (long rowKey : rowKeys) {
            table.removeRow(rowKey);
        }
        return !rowKeys.isEmpty();
    }
}
