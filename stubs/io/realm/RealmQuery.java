package io.realm;

import io.realm.internal.Table;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the Realm stand-in (see Realm): a query on one model class, with equalTo conditions
 * (obfuscated: a(field, value) = equalTo, b() = findFirst()).
 */
public class RealmQuery<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final Table table;
    private final Map<Long, Object> conditions = new LinkedHashMap<>();

    public RealmQuery(Realm realm, Class<E> clazz) {
        realm.checkIfValid();
        this.realm = realm;
        this.clazz = clazz;
        this.table = realm.getSchema().getTable(clazz);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, value);
    }

    /** equalTo(fieldName, value) */
    public RealmQuery<E> a(String fieldName, String value) {
        return equalTo(fieldName, value);
    }

    private RealmQuery<E> condition(String fieldName, Object value) {
        // Conditions are keyed by column, so a second equalTo on the same field replaces the
        // first, while Realm joins both with AND.
        conditions.put(table.getColumnIndex(fieldName), value);
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        return new RealmResults<>(realm, clazz, table, table.findAll(conditions));
    }

    /** The first object found, or null. */
    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    /** findFirst() */
    public E b() {
        return findFirst();
    }
}
