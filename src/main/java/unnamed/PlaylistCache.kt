package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.realm.Realm

/**
 * What the player and the playlist screens keep across restarts: the current track, its position
 * (as shown and in seconds), the player's queue and the user's playlists. Stored as JSON in its own
 * preferences file.
 */
class PlaylistCache {

    private val gson = Gson()

    private fun prefs(context: Context = AppDependencies.application): SharedPreferences =
        context.getSharedPreferences("playlist_cache", Context.MODE_PRIVATE)

    fun savePlaylist(repository: PagedPlaylistRepository) {
        store(repository.items)
    }

    fun store(tracks: List<Track>) {
        prefs().edit().putString(QUEUE_KEY, gson.toJson(tracks)).apply()
    }

    fun loadPlaylistItems(): ArrayList<Track> {
        val json = prefs().getString(QUEUE_KEY, null) ?: return ArrayList()
        return gson.fromJson(json, object : TypeToken<ArrayList<Track>>() {}.type)
    }

    fun saveCurrentTrack(track: Track?) {
        prefs().edit().putString(CURRENT_TRACK_KEY, if (track == null) null else gson.toJson(track)).apply()
    }

    fun loadCurrentTrack(): Track? {
        val json = prefs().getString(CURRENT_TRACK_KEY, null) ?: return null
        return gson.fromJson(json, Track::class.java)
    }

    fun savePositionText(positionText: String) {
        prefs().edit().putString(POSITION_TEXT_KEY, positionText).apply()
    }

    fun getPositionText(): String = prefs().getString(POSITION_TEXT_KEY, "00:00") ?: "00:00"

    fun savePosition(seconds: Int) {
        prefs().edit().putInt(POSITION_KEY, seconds).apply()
    }

    /**
     * The saved position, or 0 when it lies outside a track of this length.
     */
    fun getSavedPosition(durationSeconds: Int): Int {
        val seconds = prefs().getInt(POSITION_KEY, 0)
        return if (seconds in 0 until durationSeconds) seconds else 0
    }

    /**
     * Also keeps one offline entry (PlaylistRealmObject) per playlist, which the offline switch
     * and the download queue read: new playlists get one, renamed ones their new name, and the
     * entries of playlists that are gone are deleted.
     */
    fun save(playlists: List<Playlist>, context: Context) {
        prefs(context).edit().putString(PLAYLISTS_KEY, gson.toJson(playlists)).apply()
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { r ->
                for (entry in r.where(DownloadTrackHelper::class.java).findAll().toList()) {
                    if (playlists.none { it.id == entry.getId() }) {
                        r.where(DownloadTrackHelper::class.java).equalTo("id", entry.getId()).findAll().deleteAllFromRealm()
                    }
                }
                for (playlist in playlists) {
                    val entry = r.where(DownloadTrackHelper::class.java).equalTo("id", playlist.id).findFirst()
                        ?: r.createObject(DownloadTrackHelper::class.java, playlist.id)
                    entry.setName(playlist.name)
                    // The download queue fetches the playlist's tracks by this key, as the playlist screen does.
                    entry.setUrl(playlist.id)
                    entry.setPremiumRequired(playlist.accessType == "paid")
                }
            }
        }
    }

    fun getAll(): List<Playlist> {
        val json = prefs().getString(PLAYLISTS_KEY, null) ?: return emptyList()
        return gson.fromJson(json, object : TypeToken<List<Playlist>>() {}.type)
    }

    companion object {
        private const val QUEUE_KEY = "QUEUE_ITEMS"
        private const val CURRENT_TRACK_KEY = "CURRENT_TRACK"
        private const val POSITION_TEXT_KEY = "POSITION_TEXT"
        private const val POSITION_KEY = "POSITION_SECONDS"

        private const val PLAYLISTS_KEY = "PLAYLISTS"

        @JvmField
        val cache = PlaylistCache()

        @JvmField
        val instance = cache
    }
}
