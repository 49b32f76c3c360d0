package io.realm.internal;

import java.util.Map;

/**
 * Part of the Realm stand-in (see io.realm.Realm): the ColumnInfo of each model class of a Realm.
 */
public final class ColumnIndices {

    private final Map<Class<?>, ColumnInfo> infos;

    public ColumnIndices(Map<Class<?>, ColumnInfo> infos) {
        this.infos = infos;
    }

    public ColumnInfo getColumnInfo(Class<?> clazz) {
        ColumnInfo info = infos.get(clazz);
        if (info == null) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm");
        }
        return info;
    }

    /** getColumnInfo(clazz) */
    public ColumnInfo a(Class<?> clazz) {
        return getColumnInfo(clazz);
    }
}
