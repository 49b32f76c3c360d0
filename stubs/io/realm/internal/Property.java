package io.realm.internal;

import io.realm.RealmFieldType;

/**
 * Part of the Realm stand-in (see io.realm.Realm): one property (column) of a class schema.
 */
public class Property {

    static final int NULLABLE = 64;

    final String name;
    final RealmFieldType type;
    final boolean required;
    final boolean primaryKey;
    final boolean indexed;
    final String linkedClassName;

    Property(String name, RealmFieldType type, boolean primaryKey, boolean indexed, boolean required, String linkedClassName) {
        this.name = name;
        this.type = type;
        this.primaryKey = primaryKey;
        this.indexed = indexed;
        this.required = required;
        this.linkedClassName = linkedClassName;
    }

    /** The type code of a column: its type, with a flag when it may hold null. */
    public static int a(RealmFieldType type, boolean required) {
        return type.ordinal() | (required ? 0 : NULLABLE);
    }

    public static long nativeCreatePersistedProperty(String name, int type, boolean isPrimaryKey, boolean isIndexed) {
        RealmFieldType fieldType = RealmFieldType.values()[type & ~NULLABLE];
        return NativeObjects.add(new Property(name, fieldType, isPrimaryKey, isIndexed, (type & NULLABLE) == 0, null));
    }
}
