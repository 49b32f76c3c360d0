package unnamed;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

/**
 * Replaces the track ids of an offline playlist's entry with the ids of the given tracks, in their
 * order, and keeps each track (RealmTrack) for the playlist to open offline. With no entry there
 * is nothing to fill.
 */
public final class EnqueueItemsTransaction implements Realm.Transaction {
    public final DownloadTrackHelper entry;
    public final RealmEntryStore store;
    public final String playlistId;
    public final List<? extends Track> tracks;

    public EnqueueItemsTransaction(DownloadTrackHelper entry, RealmEntryStore store, String playlistId, List<? extends Track> tracks) {
        this.entry = entry;
        this.store = store;
        this.playlistId = playlistId;
        this.tracks = tracks;
    }

    @Override
    public void execute(Realm realm) {
        if (entry == null) {
            return;
        }
        RealmList<StringHolder> ids = new RealmList<>();
        for (Track track : tracks) {
            StringHolder holder = new StringHolder();
            holder.setString(track.getId());
            ids.add(realm.copyToRealm(holder));
            realm.copyToRealmOrUpdate(store.factory.toStored(track));
        }
        entry.setTrackIds(ids);
    }
}
