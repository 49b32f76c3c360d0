package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

/**
 * Part of the Realm stand-in (see Realm): the base class of model classes. An unmanaged object is
 * valid; a managed one while its Realm is open and its row is not deleted.
 */
public abstract class RealmObject implements RealmModel {

    public static <E extends RealmModel> boolean isValid(E object) {
        if (object instanceof RealmObjectProxy) {
            ProxyState<?> state = ((RealmObjectProxy) object).realmGet$proxyState();
            BaseRealm realm = state.getRealm$realm();
            Row row = state.getRow$realm();
            return realm != null && row != null && !realm.isClosed() && row.isAttached();
        }
        return object != null;
    }

    /** isValid(object) */
    public static <E extends RealmModel> boolean a(E object) {
        return isValid(object);
    }

    static boolean isManaged(RealmModel object) {
        return object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null;
    }
}
