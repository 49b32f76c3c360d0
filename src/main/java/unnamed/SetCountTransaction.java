package unnamed;

import io.realm.Realm;

/**
 * Sets the offline status of the playlist entries with this id (1 downloading, 3 every track
 * saved).
 */
public final class SetCountTransaction implements Realm.Transaction {
    public final Realm realm;
    public final String playlistId;
    public final int count;

    public SetCountTransaction(Realm realm, String playlistId, int count) {
        this.realm = realm;
        this.playlistId = playlistId;
        this.count = count;
    }

    @Override
    public void execute(Realm realm) {
        for (DownloadTrackHelper entry : realm.where(DownloadTrackHelper.class).equalTo("id", playlistId).findAll()) {
            entry.setOfflineStatus(count);
        }
    }
}
