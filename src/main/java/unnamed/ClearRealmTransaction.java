/*
 * A single shared Realm transaction that deletes every object in the realm it runs on; the private
 * constructor leaves instance as the only one.
 */
package unnamed;

import io.realm.Realm;

/**
 * Wipes everything stored locally (on sign-out).
 */
public final class ClearRealmTransaction implements Realm.Transaction {
    public static final ClearRealmTransaction instance = new ClearRealmTransaction();

    private ClearRealmTransaction() {
    }

    @Override
    public final void execute(Realm realm) {
        realm.deleteAll();
    }
}
