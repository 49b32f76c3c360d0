package unnamed;

/**
 * Part of the Realm stand-in (see io.realm.Realm in stubs/): the database as a migration sees it,
 * Realm's DynamicRealm under the name the app calls.
 */
public class MigrationRealm {

    public final RealmSchemaStore schemaStore;

    public MigrationRealm(RealmSchemaStore schemaStore) {
        this.schemaStore = schemaStore;
    }
}
