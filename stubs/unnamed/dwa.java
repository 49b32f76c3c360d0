package unnamed;

/**
 * Part of the Realm stand-in (see io.realm.Realm in stubs/): a schema migration, Realm's
 * RealmMigration under the name the app calls.
 */
public interface dwa {

    void a(MigrationRealm realm, long oldVersion, long newVersion);
}
