package unnamed;

/**
 * Part of the Realm stand-in (see io.realm.Realm in stubs/): Realm's FieldAttribute under the name
 * the app calls.
 */
public enum PropertyAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
