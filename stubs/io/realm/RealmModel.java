package io.realm;

/**
 * Part of the Realm stand-in (see Realm): marks a model class.
 */
public interface RealmModel {
}
