package io.realm;

import io.realm.internal.ColumnIndices;
import io.realm.internal.Table;

/**
 * Part of the Realm stand-in (see Realm): the tables and column indices of a Realm's model
 * classes (f = columnIndices, a() = checkIndices(), b(clazz) = getTable(clazz)).
 */
public class RealmSchema {

    public final ColumnIndices columnIndices;
    public final ColumnIndices f;
    private final BaseRealm realm;

    RealmSchema(BaseRealm realm, ColumnIndices columnIndices) {
        this.realm = realm;
        this.columnIndices = columnIndices;
        this.f = columnIndices;
    }

    public Table getTable(Class<?> clazz) {
        return realm.sharedRealm.getTable(DefaultRealmModuleMediator.getSimpleClassName(clazz));
    }

    /** getTable(clazz) */
    public Table b(Class<?> clazz) {
        return getTable(clazz);
    }

    public void checkIndices() {
        if (columnIndices == null) {
            throw new IllegalStateException("Attempt to use column index before set.");
        }
    }

    /** checkIndices() */
    public void a() {
        checkIndices();
    }
}
