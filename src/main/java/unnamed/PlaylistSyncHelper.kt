/*
 * Prepares playlists for offline use from the session's repository and Realm. With
 * removeTrackFiles true it runs a SelectedItemMarker transaction, starts pending downloads and
 * answers Loading. Otherwise it runs SelectedItemReset, deletes track files except those for the
 * current id and returns the repository's items. Other helpers read the chosen playlist's id, name
 * and stored offline status.
 */
package unnamed

import android.content.Context
import io.realm.Realm

class PlaylistSyncHelper(resources: StringResolver) : BaseRepository(resources) {

    fun loadPlaylists(removeTrackFiles: Boolean, context: Context): SyncResult {
        if (removeTrackFiles) {

            // The premium check runs before the offline check, so an offline user without premium
            // gets Restricted.
            if(!(SessionManager.hasPremiumPlan())){
                return SyncResult.Restricted
            }
            if(SessionManager.isOffline()) {
                // Offline premium users get an empty success before Realm or downloads are
                // touched.
                return SyncResult.Success(emptyList())
            }

            val repository = SessionManager.getRepository() as PlaylistUiRepository

            // use closes the Realm instance even if the transaction throws.
            Realm.getDefaultInstance().use {
                it.executeTransaction(SelectedItemMarker(repository))
            }

            DownloadController.startPendingDownloads(context)
            return SyncResult.Loading
        } else {
            val repository = SessionManager.getRepository() as PlaylistUiRepository

            Realm.getDefaultInstance().use {
                it.executeTransaction(SelectedItemReset(repository))
            }

            // Runs after the reset transaction; the kept id comes from the chosen playlist.
            DownloadController.cleanTrackFilesExcept(context, getCurrentUserId())

            // Offline yields an empty list, yet the reset and file cleanup above have already run.
            val playlists: List<Track> = if(SessionManager.isOffline()) {
                emptyList()
            } else{
                SessionManager.getRepository()!!.items
            }

            return SyncResult.Success(playlists)
        }
    }

    fun getCurrentUserId(): String {
        return (SessionManager.getRepository() as PlaylistUiRepository)
                .readChosenPlaylist().id
    }

    fun getCurrentUserName(): String {
        return (SessionManager.getRepository() as PlaylistUiRepository)
                .readChosenPlaylist().name
    }

    /**
     * True only when itemId directly follows lastId, e.g. 4 then 5.
     */
    fun isNext(lastId: Int, itemId: Int): Boolean = lastId + 1 == itemId

    fun isKeptOffline(): Boolean {
        val repository = SessionManager.getRepository() as PlaylistUiRepository

        Realm.getDefaultInstance().use {
            // Loads every DownloadTrackHelper record and matches on the chosen playlist's id.
            val list = it.where(DownloadTrackHelper::class.java).findAll()

            val playlist = list.firstOrNull {
                it.getId() == repository.readChosenPlaylist().id
            }

            // A chosen playlist absent from Realm or in state 0 is not kept offline.
            return playlist != null && playlist.getOfflineStatus() != 0
        }
    }
}
