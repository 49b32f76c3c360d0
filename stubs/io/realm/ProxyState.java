package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.List;

/**
 * Part of the Realm stand-in (see Realm): the Realm and row behind one proxy. The proxies use
 * either the plain or the obfuscated field names (e = realm, c = row, b = underConstruction,
 * f = acceptDefaultValue, g = excludeFields), each proxy one set while it is constructed.
 */
public final class ProxyState<E extends RealmModel> {

    public BaseRealm realm;
    public BaseRealm e;
    public Row row;
    public Row c;
    public boolean underConstruction = true;
    public boolean b = true;
    public boolean acceptDefaultValue;
    public boolean f;
    public List<String> excludeFields;
    public List<String> g;

    private final E model;

    public ProxyState(E model) {
        this.model = model;
    }

    /** Ends construction; from then on both names of the Realm and of the row hold them. */
    public void setConstructionFinished() {
        realm = e = getRealm$realm();
        row = c = getRow$realm();
        underConstruction = false;
        b = false;
        excludeFields = null;
        g = null;
    }

    /** setConstructionFinished() */
    public void a() {
        setConstructionFinished();
    }

    public BaseRealm getRealm$realm() {
        return realm != null ? realm : e;
    }

    public Row getRow$realm() {
        return row != null ? row : c;
    }

    /** Refuses a link to anything but a valid object managed by this proxy's Realm. */
    public void checkValidObject(RealmModel value) {
        if (!RealmObject.isValid(value) || !RealmObject.isManaged(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
    }
}
