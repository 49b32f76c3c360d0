/*
 * Loads pages of a chosen playlist's tracks, either from the remote item source or, for offline
 * premium sessions, from the local store. Playlists are saved in preferences as Gson JSON under
 * fixed keys. Pages are appended to the inherited items list and saved through saveAndCachePage.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class PlaylistUiRepository(
	private val remoteSource: ItemRepository,
	private val localSource: RealmEntryStore,
	private val mapper: FriendMapper,
	preferences: PreferenceStore,
	refreshOnStart: Boolean,
) : PagedPlaylistRepository(preferences, refreshOnStart) {


	override fun createCopy(refreshOnStart: Boolean): PagedPlaylistRepository {
		return ServiceLocator.getPlaylistUiRepository(refreshOnStart)
	}

	override fun getPlaylistKey(): String {
		return itemKey
	}
	
	/**
	 * With refreshOnStart the id comes from the playlist saved for the player. Otherwise it comes
	 * from the chosen playlist.
	 */
	private var playlistId: String = if (refreshOnStart) {
		readStoredPlaylist("PLAYLIST_ITEM_MIX_PLAYER_KEY")
	} else {
		readChosenPlaylist()
	}.id

	private val itemKey = "PlaylistUIRepository"

	private fun readStoredPlaylist(key: String): Playlist {
		// A missing or empty JSON value falls back to the placeholder playlist whose id and name
		// are "unknown".
		val json = preferences.getString(key) ?: return defaultPlaylist()

		if (json.isEmpty()) {
			return defaultPlaylist()
		}

		val playlistType = object : TypeToken<Playlist>() {}.type
		return SessionManager.gson.fromJson(json, playlistType)
	}

	private fun encodeStoredPlaylist(playlist: Playlist): String {
		return SessionManager.gson.toJson(playlist)
	}

	private fun defaultPlaylist() = Playlist("unknown", "unknown", "")

	fun readChosenPlaylist() = readStoredPlaylist("CHOSEN_PLAYLIST")

	override fun getPlaylistId() = playlistId

	override fun setPlaylistId(key: String) {
		playlistId = key
	}


	override suspend fun loadItems(): MutableList<Track> {
		// When offline with a premium plan and a stored entry, the list is replaced wholesale from
		// the local store and page is not advanced.
		if (SessionManager.isOffline() && SessionManager.hasPremiumPlan() && localSource.findEntry(readChosenPlaylist().id) != null) {
			items.clear()
			items = ArrayList(localSource.getItems(readChosenPlaylist().id))
			super.saveAndCachePage()
			return items
		}

		val chosenPlaylist = readChosenPlaylist()
		// The continuation is handed to fetchItems, and its return value or later resumption
		// supplies the result.
		val result = suspendCoroutineUninterceptedOrReturn<List<FeedItem>> {
			remoteSource.fetchItems(page, chosenPlaylist.id, userToken, it)
		}

		// An empty result leaves page unchanged, so the next call asks for the same page again.
		if (result.isNotEmpty()) {
			page++
			items.addAll(mapper.map(result))
			super.saveAndCachePage()
		}
		return items
	}

	/**
	 * The chosen playlist is copied under the player key, which is the key read at construction
	 * when refreshOnStart is true.
	 */
	override fun onCloned(original: PagedPlaylistRepository, refreshOnStart: Boolean) {
		if (refreshOnStart) {
			val playlist = readChosenPlaylist()
			val json = encodeStoredPlaylist(playlist)
			PrefsUtil.putString(preferences.sharedPreferences, "PLAYLIST_ITEM_MIX_PLAYER_KEY", json)
		}
	}
}
