/*
 * Two checks of local Realm storage: one round trip of a DownloadTrackHelper with its list of
 * StringHolder track ids through the default Realm, and one run of TrackRealmMigration on an
 * in-memory RealmSchemaStore. The first writes, overwrites by id, replaces the id list, takes a
 * detached copy and then clears the Realm with ClearRealmTransaction, checking that the managed
 * object dies while the copy keeps its values.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.Arrays;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import mix.mixupload.AppTestRunner;

@RunWith(AppTestRunner.class)
public class RealmStorageTest {

    @Test
    public void storesAPlaylistReadsItBackByIdAndClearsItOnSignOut() {
        DownloadTrackHelper playlist = new DownloadTrackHelper();
        playlist.setId("p1");
        playlist.setName("Road");
        playlist.setUrl("road");
        playlist.setOfflineStatus(2);
        StringHolder trackId = new StringHolder();
        trackId.setString("t7");
        playlist.getTrackIds().add(trackId);

        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(playlist));
            DownloadTrackHelper stored = realm.where(DownloadTrackHelper.class).equalTo("id", "p1").findFirst();
            // A stored DownloadTrackHelper is read back as a PlaylistRealmProxy.
            assertTrue(stored instanceof PlaylistRealmProxy);
            assertEquals("Road", stored.getName());
            assertEquals(2, stored.getOfflineStatus());
            assertEquals("t7", stored.getTrackIds().get(0).getString());

            // The same id again overwrites the stored row.
            playlist.setName("Night");
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(playlist));
            assertEquals(1, realm.where(DownloadTrackHelper.class).findAll().size());
            // stored is a managed object, so it shows the overwritten name without being read
            // again.
            assertEquals("Night", stored.getName());

            realm.executeTransaction(r -> {
                StringHolder other = new StringHolder();
                other.setString("t9");
                RealmList<StringHolder> ids = new RealmList<>();
                // The new holder is copied into the Realm first, and its managed copy goes into
                // the list that replaces the old one.
                ids.add(r.copyToRealm(other));
                stored.setTrackIds(ids);
            });
            assertEquals(1, stored.getTrackIds().size());
            assertEquals("t9", stored.getTrackIds().get(0).getString());

            // copyFromRealm gives a plain object, no proxy, which is why it keeps its values after
            // the clear below.
            DownloadTrackHelper copy = realm.copyFromRealm(stored);
            assertFalse(copy instanceof RealmObjectProxy);
            assertEquals("Night", copy.getName());
            assertEquals("t9", copy.getTrackIds().get(0).getString());

            // ClearRealmTransaction.instance is passed as the transaction; afterwards the row is
            // gone and the managed object is invalid.
            realm.executeTransaction(ClearRealmTransaction.instance);
            assertNull(realm.where(DownloadTrackHelper.class).equalTo("id", "p1").findFirst());
            assertFalse(RealmObject.isValid(stored));
            assertEquals("Night", copy.getName());
        }
    }

    @Test
    public void migratesTrackRealmFromVersionOneToThree() {
        RealmSchemaStore schemaStore = new RealmSchemaStore();
        schemaStore.createSchema("TrackRealm").addField("id", String.class, PropertyAttribute.PRIMARY_KEY);

        // The schema starts with only the primary key "id", and the migration is called with
        // versions 1 and 3.
        new TrackRealmMigration().a(new MigrationRealm(schemaStore), 1, 3);

        ObjectSchema track = schemaStore.findSchema("TrackRealm");
        // The field order shows that each new field is added after "id", in this order.
        assertEquals(Arrays.asList("id", "labelUrlName", "artists", "fileTypes", "fileFormat", "isBlockedByAuthor"),
                new ArrayList<>(track.fields.keySet()));
        assertFalse(track.fields.get("labelUrlName").nullable);
        assertFalse(track.fields.get("fileFormat").nullable);
        assertEquals("NameAndUrlRealm", track.fields.get("artists").elementClassName);
        assertEquals("NameAndValueRealm", track.fields.get("fileTypes").elementClassName);
        assertEquals(boolean.class, track.fields.get("isBlockedByAuthor").type);
        assertFalse(track.fields.get("isBlockedByAuthor").nullable);
        assertFalse(schemaStore.findSchema("NameAndValueRealm").fields.get("value").nullable);
    }
}
