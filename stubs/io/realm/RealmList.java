package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.RealmObjectProxy;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the Realm stand-in (see Realm): a list field of a model. Unmanaged it is a plain list;
 * managed it reads and writes the links of its row, and an unmanaged object added to it is copied
 * into the Realm first.
 */
public class RealmList<E> extends AbstractList<E> {

    private final List<E> unmanagedList;
    private final Class<E> clazz;
    private final OsList osList;
    private final BaseRealm realm;

    public RealmList() {
        this.unmanagedList = new ArrayList<>();
        this.clazz = null;
        this.osList = null;
        this.realm = null;
    }

    public RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
        this.unmanagedList = null;
        this.clazz = clazz;
        this.osList = osList;
        this.realm = realm;
    }

    public boolean isManaged() {
        return realm != null;
    }

    @Override
    public E get(int location) {
        if (!isManaged()) {
            return unmanagedList.get(location);
        }
        realm.checkIfValid();
        return DefaultRealmModuleMediator.newInstance(clazz, realm, osList.getTargetTable().d(osList.getRowKey(location)));
    }

    @Override
    public int size() {
        if (!isManaged()) {
            return unmanagedList.size();
        }
        realm.checkIfValid();
        return (int) osList.a();
    }

    @Override
    public void add(int location, E element) {
        if (!isManaged()) {
            unmanagedList.add(location, element);
        } else {
            realm.checkIfValid();
            if (location < 0 || location > size()) {
                throw new IndexOutOfBoundsException("Invalid index " + location + ", size is " + size());
            }
            osList.insertRow(location, rowKeyOf(element));
        }
        modCount++;
    }

    @Override
    public E set(int location, E element) {
        if (!isManaged()) {
            return unmanagedList.set(location, element);
        }
        E old = get(location);
        osList.a(location, rowKeyOf(element));
        return old;
    }

    @Override
    public E remove(int location) {
        E old;
        if (!isManaged()) {
            old = unmanagedList.remove(location);
        } else {
            old = get(location);
            osList.remove(location);
        }
        modCount++;
        return old;
    }

    @Override
    public void clear() {
        if (!isManaged()) {
            unmanagedList.clear();
        } else {
            realm.checkIfValid();
            OsList.nativeRemoveAll(osList.b);
        }
        modCount++;
    }

    /**
     * Managed lists here hold only links to objects, so a String or other value element fails the
     * RealmModel cast, while a managed Realm RealmList can also hold primitive values.
     */
    private long rowKeyOf(E element) {
        if (element == null) {
            throw new IllegalArgumentException("RealmList does not accept null values.");
        }
        if (RealmObject.isManaged((RealmModel) element)) {
            ProxyState<?> state = ((RealmObjectProxy) element).realmGet$proxyState();
            if (!state.getRealm$realm().configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                throw new IllegalArgumentException("Cannot copy an object from another Realm instance.");
            }
            return state.getRow$realm().getIndex();
        }
        Realm owner = (Realm) realm;
        RealmModel model = (RealmModel) element;
        RealmModel copy = owner.getSchema().getTable(model.getClass()).hasPrimaryKey()
                ? owner.copyToRealmOrUpdate(model) : owner.copyToRealm(model);
        return ((RealmObjectProxy) copy).realmGet$proxyState().getRow$realm().getIndex();
    }
}
