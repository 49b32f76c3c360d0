package unnamed;

import io.realm.BaseRealm;
import io.realm.internal.OsList;

/**
 * Part of the Realm stand-in (see io.realm.Realm in stubs/): Realm's ManagedListOperator under the
 * name the app calls: reads and writes the values of a managed list of one value type.
 */
public abstract class ManagedList {

    public final BaseRealm realm;
    public final OsList list;
    public final Class<?> clazz;

    public ManagedList(BaseRealm realm, OsList osList, Class<?> clazz) {
        this.realm = realm;
        this.list = osList;
        this.clazz = clazz;
    }

    public abstract Object get(int pos);

    public abstract void validate(Object value);

    public abstract void add(Object value);

    public abstract void insert(int pos, Object value);

    public abstract void set(int pos, Object value);
}
