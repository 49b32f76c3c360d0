package io.realm;

/**
 * Part of the Realm stand-in (see Realm): the type of a column.
 */
public enum RealmFieldType {
    INTEGER,
    BOOLEAN,
    STRING,
    DOUBLE,
    LIST
}
