package unnamed

import android.content.Context

/**
 * The user's playlists for the playlists screen: the list, creating, renaming and deleting one
 * (each answers with the list as it then is), and the choice of the playlist to open.
 */
class PlaylistInteractor(@JvmField val repository: PlaylistManager, resources: StringResolver) :
    BaseRepository(resources) {

    @JvmField
    val selection = Selection(repository)

    /**
     * A paid playlist opens only with a premium plan.
     */
    fun requiresPayment(accessType: String?): Boolean =
        accessType == "paid" && !SessionManager.hasPremiumPlan()

    suspend fun getPlaylists(context: Context): Result2<List<Playlist>> =
        request { repository.syncPlaylists(context) }

    suspend fun addNewPlaylist(name: String, context: Context): Result2<List<Playlist>> =
        request { repository.fetchPlaylists(name, context) }

    suspend fun editPlaylist(id: String, name: String, context: Context): Result2<List<Playlist>> =
        request { repository.fetchPlaylistsForUser(id, name, context) }

    suspend fun deletePlaylist(playlist: Playlist, context: Context): Result2<List<Playlist>> =
        request { repository.refreshPlaylists(playlist.id, context) }

    /**
     * The playlists offered for the track chosen for interaction, each marked when it holds it.
     */
    suspend fun init(current: Boolean): Result2<List<Item>> =
        request { repository.loadFavoritePlaylists(current) }

    suspend fun loadPlaylists(current: Boolean): Result2<List<Item>> =
        request { repository.loadFavoritePlaylists(current) }

    suspend fun createPlaylist(name: String, current: Boolean): Result2<List<Item>> =
        request { repository.fetchPlaylistsByFlag(name, current) }

    suspend fun save(playlists: ArrayList<Item>, isSelectedAll: Boolean): Result2<Boolean> =
        request { repository.updatePlaylistSelection(playlists, isSelectedAll) }

    private suspend fun <T> request(block: suspend () -> T): Result2<T> =
        runSafely(object : FlowSource<T> {
            override suspend fun fetchData(): T = block()
        })

    /**
     * Keeps the playlist the user opened, for the playlist screen to read.
     */
    class Selection(private val manager: PlaylistManager) {

        fun select(playlist: Playlist) = manager.saveChosenPlaylist(playlist)
    }
}
