/*
 * Loads and saves the user's playlists by combining a remote store, a local cache and preferences.
 * The fetch and refresh methods first call one API endpoint and pass its response through
 * runSafelyWithStep, then return syncPlaylists, which fetches the full list again and caches it.
 * Favorite playlists are read and saved against a track id kept in preferences, and every request
 * carries the stored user token, which may be null.
 */
package unnamed

import android.content.Context
import com.crashlytics.android.Crashlytics
import java.util.concurrent.CancellationException

class PlaylistManager(
    val remote: PlaylistsCloudDataStore,
    val cache: PlaylistCache,
    val prefs: PreferenceStore,
    val playlistMapper: PlaylistMapper,
    val responseMapper: ItemListMapper
) {
    /**
     * Stores the playlist as JSON from the shared Gson instance under CHOSEN_PLAYLIST.
     */
    fun saveChosenPlaylist(playlist: Playlist) {
        val playlistJson = SessionManager.gson.toJson(playlist)
        PrefsUtil.putString(prefs.preferences, "CHOSEN_PLAYLIST", playlistJson)
    }

    /**
     * The track whose playlists are read or saved: the current one, or the one last chosen.
     */
    private fun preferenceKey(current: Boolean): String =
        if (current) "LAST_CHOSEN_CURRENT_TRACK_ID_FOR_INTERACTION" else "LAST_CHOSEN_TRACK_ID_FOR_INTERACTION"


    suspend fun refreshPlaylists(userId: String, context: Context): List<Playlist> {
        val token = getUserToken()
        // The response is only checked here; the returned list comes from syncPlaylists.
        val rsp = remote.api.getRefreshPlaylists(userId, token)
        remote.runSafelyWithStep(rsp, remote.errorMapper)
        return syncPlaylists(context)
    }


    suspend fun fetchPlaylists(userId: String, context: Context): List<Playlist> {
        val token = getUserToken()
        val rsp = remote.api.getPlaylistsByUser(userId, token)
        remote.runSafelyWithStep(rsp, remote.errorMapper)
        return syncPlaylists(context)
    }

    suspend fun fetchPlaylistsByFlag(userId: String, withTracks: Boolean): List<Item> {
        val token = getUserToken()
        val rsp = remote.api.getPlaylistsByUser(userId, token)
        remote.runSafelyWithStep(rsp, remote.errorMapper)
        return loadFavoritePlaylists(withTracks)
    }

    suspend fun fetchPlaylistsForUser(userId: String, targetUserId: String, context: Context): List<Playlist> {
        val token = getUserToken()
        val rsp = remote.api.getPlaylistsByTargetUser(userId, targetUserId, token)
        remote.runSafelyWithStep(rsp, remote.errorMapper)
        return syncPlaylists(context)
    }

    // When the cache already holds playlists, a failed request falls back to the cached ones
    suspend fun syncPlaylists(context: Context): List<Playlist> {
        // Offline, the cache is returned without any request.
        if (SessionManager.isOffline()) {
            return cache.getAll()
        }
        // With an empty cache there is nothing to fall back on, so a failed request or mapping
        // throws to the caller.
        if (cache.getAll().isEmpty()) {
            val response = remote.getPlaylists(getUserToken())
            val playlists = playlistMapper.map(response)
            cache.save(playlists, context)
            return playlists
        } else {
            try {
                val response = remote.getPlaylists(getUserToken())
                val playlists = playlistMapper.map(response)
                cache.save(playlists, context)
                return playlists
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
        }
        return cache.getAll()
    }

    suspend fun loadFavoritePlaylists(isChecked: Boolean): List<Item> {
        // A missing stored track id is sent as an empty string.
        val jsonObj = prefs.getString(preferenceKey(isChecked))?:""
        val rsp = remote.getPlaylistsWithFlag(jsonObj, getUserToken())
        return responseMapper.map(rsp.playlists)
    }

    suspend fun updatePlaylistSelection(favList: ArrayList<Item>, withTracks: Boolean): Boolean {
        val jsonObj = prefs.getString(preferenceKey(withTracks))?:""
        val map = hashMapOf<String, String>()
        // Selected ids are sent as form fields playlists[0], playlists[1], ...
        favList.filter {
            it.isSelected
        }.map { it.id }.forEachIndexed { index, s ->
            map["".plus("playlists[").plus("$index]")] = s
        }
        val rsp = remote.api.saveFavoritePlaylists(jsonObj, map, getUserToken())
        val isSaved = remote.runSafelyWithStep(rsp, remote.errorMapper)
        // The download cache is cleared once runSafelyWithStep returns, whether or not it reports
        // success.
        DownloadController.INSTANCE.clearCache()
        return isSaved
    }

    fun getUserToken(): String? {
        return (prefs.getString("USER_TOKEN_V3_1"))
    }

}
