/*
 * A Realm transaction that refreshes the given playlist when one is passed. It then creates a new
 * PlaylistModel object and appends each repository item, converted by sortHelper, to that object's
 * tracks in iteration order.
 */
package unnamed;

import io.realm.Realm;

public final class RealmTransactionInitializer implements Realm.Transaction {
    public final PlaylistModel existingPlaylist;
    public final PagedPlaylistRepository repository;

    public RealmTransactionInitializer(PlaylistModel realmModel, PagedPlaylistRepository pagedPlaylistRepository) {
        this.existingPlaylist = realmModel;
        this.repository = pagedPlaylistRepository;
    }

    @Override
    public final void execute(Realm realm) {
        PlaylistModel playlistModel = this.existingPlaylist;
        PagedPlaylistRepository pagedPlaylistRepository = this.repository;
        // A null existingPlaylist only skips the refresh; the new object is still created.
        if (playlistModel != null) {
            playlistModel.refresh();
        }
        PlaylistModel createObject = realm.createObject(PlaylistModel.class);
        for (Track track : pagedPlaylistRepository.items) {
            createObject.getTracks().add(pagedPlaylistRepository.sortHelper.convert(track));
        }
    }
}
