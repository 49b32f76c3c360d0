package io.realm;

/**
 * Part of the Realm stand-in (see Realm): options for copying objects into a Realm.
 */
public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
