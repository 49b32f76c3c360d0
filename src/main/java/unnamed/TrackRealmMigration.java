/*
 * Upgrades a stored schema step by step from the old version. Version 1 gets two new schemas, and
 * TrackRealm gets list fields of them plus new string fields. Version 2 adds a required flag to
 * TrackRealm. Steps run in order within one call, so a version-1 store receives both, while other
 * old versions are left unchanged.
 */
package unnamed;

public final class TrackRealmMigration implements dwa {

    @Override
    public void a(final MigrationRealm realm, long oldVersion, long newVersion) {
        final RealmSchemaStore schemaStore = realm.schemaStore;

        // Version 1 -> 2: add name/url and name/value schemas and extend TrackRealm
        if (oldVersion == 1) {
            // Both new schemas are created before TrackRealm is looked up, because its list fields
            // reference them. They are created even when TrackRealm does not exist.
            final ObjectSchema nameAndUrlRealmSchema = schemaStore.createSchema("NameAndUrlRealm")
                    .addField("name", String.class, new PropertyAttribute[0]).setNullable("name", false)
                    .addField("urlName", String.class, new PropertyAttribute[0]).setNullable("urlName", false);

            final ObjectSchema nameAndValueRealmSchema = schemaStore.createSchema("NameAndValueRealm")
                    .addField("name", String.class, new PropertyAttribute[0]).setNullable("name", false)
                    .addField("value", String.class, new PropertyAttribute[0]).setNullable("value", false);

            ObjectSchema trackRealmSchema = schemaStore.findSchema("TrackRealm");
            // Each builder call's result is checked before the next is chained, so the remaining
            // TrackRealm changes stop at the first null.
            if (trackRealmSchema != null) {
                trackRealmSchema = trackRealmSchema.addField("labelUrlName", String.class, new PropertyAttribute[0]);
                if (trackRealmSchema != null) {
                    trackRealmSchema = trackRealmSchema.setNullable("labelUrlName", false);
                    if (trackRealmSchema != null) {
                        trackRealmSchema = trackRealmSchema.addListField("artists", nameAndUrlRealmSchema);
                        if (trackRealmSchema != null) {
                            trackRealmSchema = trackRealmSchema.addListField("fileTypes", nameAndValueRealmSchema);
                            if (trackRealmSchema != null) {
                                trackRealmSchema = trackRealmSchema.addField("fileFormat", String.class, new PropertyAttribute[0]);
                                if (trackRealmSchema != null) {
                                    trackRealmSchema.setNullable("fileFormat", false);
                                }
                            }
                        }
                    }
                }
            }

            // Advancing the version lets the following block also apply to a store that started at
            // version 1.
            oldVersion++;
        }

        // Version 2 -> 3: add the required "isBlockedByAuthor" flag to TrackRealm
        if (oldVersion == 2) {
            // TrackRealm is looked up again so this step does not depend on the previous block
            // having run.
            final ObjectSchema trackRealmSchema = schemaStore.findSchema("TrackRealm");
            if (trackRealmSchema != null) {
                // The flag is added only when TrackRealm exists; otherwise this step does nothing.
                trackRealmSchema.addField("isBlockedByAuthor", boolean.class, PropertyAttribute.REQUIRED);
            }
        }
    }
}
