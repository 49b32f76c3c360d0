/*
 * Holds the selection behind a paged genre track list (subgenre, playlist ending, date, country
 * and skip-listened flag) and loads tracks from a remote source one page per call. The constructor
 * reads the selection from preferences and then derives the playlist id from it with
 * buildCacheKey. loadItems sends the current selection with each request, appends the mapped
 * tracks and stops fetching once getMaxItems is reached. saveState and restoreState carry page,
 * playlist id and selection through a Bundle and Realm, while a JSON map in preferences keeps
 * settings per subgenre for restoreFromSavedData. onCloned copies the selection onto another
 * instance and, for the mix player, writes it under the same mix-player keys the constructor
 * reads.
 */
package unnamed

import android.os.Bundle
import io.realm.Realm
import java.util.Calendar
import java.util.HashMap
import mix.mixupload.data.main.genre.SubGenreSavedData
import mix.mixupload.presentation.main.genre.SubGenreItem

class GenrePagedViewModel(
    private val remoteSource: GenreRemoteSource,
    private val trackMapper: FriendMapper,
    preferences: PreferenceStore,
    is_mix_player: Boolean,
) : PagedPlaylistRepository(preferences, is_mix_player) {

    /**
     * Its value is both the key into the saved per-subgenre map and the first part of the cache
     * key.
     */
    var subGenreItem: SubGenreItem
    // setPlaylistEnding below also saves and resets, so the plain setter has another JVM name.
    @set:JvmName("putPlaylistEnding")
    var playlistEnding: String
    /**
     * Holds whatever formatDate produced, or a stored string; when nothing is stored it is today's
     * date.
     */
    var chosenDate: String
    /**
     * Falls back to "global" when nothing is stored.
     */
    var genreCountry: String
    /**
     * Sent to the server as 1 or 0 rather than as a boolean.
     */
    var skipListenedTracks: Boolean

    /**
     * Returned by getPlaylistKey, so it stays the same for every selection, unlike playlistId.
     */
    val repositoryName: String = "GenreRepository"
    /**
     * Starts as the cache key, but setPlaylistId and restoreState can replace it with any string,
     * so it may not match buildCacheKey.
     */
    private var playlistId: String

    init {
        // Only the mix player restores a stored subgenre; otherwise, or when the stored JSON is
        // empty, the item is ("default", "default").
        subGenreItem = if (is_mix_player) {
            preferences.getString("SUBGENRE_ITEM_MIX_PLAYER_KEY_2504")
                .let { subGenreJson ->
                    if (subGenreJson.isNullOrEmpty())
                        SubGenreItem("default", "default")
                    else {
                        SessionManager.getGson().fromJson(subGenreJson, SubGenreItemList().type)
                    }
                }
        } else {
            SubGenreItem("default", "default")
        }
        playlistEnding = if (is_mix_player) {
            preferences.getString("PLAYLIST_ENDING_MIX_PLAYER_KEY_2504").let { ending ->
                if (ending.isNullOrEmpty()) "PLAYLIST_ENDING_NEW_TRACKS" else ending
            }
        } else "PLAYLIST_ENDING_NEW_TRACKS"

        chosenDate = if (is_mix_player) {
            preferences.getString("CHOSEN_DATE_MIX_PLAYER_KEY_2504").let { date ->
                if (date.isNullOrEmpty()) {
                    // Calendar.MONTH is zero-based, so January reaches formatDate as 0 and
                    // December as 11.
                    formatDate(
                        Calendar.getInstance()[Calendar.YEAR],
                        Calendar.getInstance()[Calendar.MONTH],
                        Calendar.getInstance()[Calendar.DAY_OF_MONTH]
                    )
                } else date
            }
        } else {
            formatDate(
                Calendar.getInstance()[Calendar.YEAR],
                Calendar.getInstance()[Calendar.MONTH],
                Calendar.getInstance()[Calendar.DAY_OF_MONTH]
            )
        }

        // Read in both modes, but from a separate key for each, so the two players keep their own
        // country.
        genreCountry = (preferences.getString(
            if (is_mix_player) "GENRE_COUNTRY_MIX_PLAYER_KEY" else "GENRE_COUNTRY"
        ).let { country ->
            if (country.isNullOrEmpty()) "global" else country
        })

        skipListenedTracks = preferences.getBoolean(
            if (is_mix_player) "IS_SKIP_TRACKS_ENABLED_MIX_PLAYER_KEY" else "IS_SKIP_LISTENED_TRACKS_TURNED_ON"
        )

        // Has to run last, because the key reads all five selection fields set above.
        playlistId = buildCacheKey()
    }

    override suspend fun loadItems(): ArrayList<Track> {
        // For top tracks or top mixes the cap is 100: with 100 items loaded this returns without a
        // request, but a page fetched at 90 items is still added in full.
        if (items.size >= getMaxItems()) return items
        val response = remoteSource.fetchPage(
            page = page,
            subGenreItem = subGenreItem,
            playlistEnding = playlistEnding,
            chosenDate = chosenDate,
            country = genreCountry,
            skipListenedTracks = if (skipListenedTracks) 1 else 0,
            userToken = getUserToken(),
        )
        // An empty page leaves page unchanged and saves nothing, so the next call requests the
        // same page again.
        if (response.isNotEmpty()) {
            page++
            items.addAll(trackMapper.map(response))
            saveAndCachePage()
        }
        return items
    }

    override fun saveState(bundle: Bundle) {
        // These two keys are read back first by restoreState.
        bundle.putInt("EXTRA_PAGE", page)
        bundle.putString("EXTRA_PLAYLIST_ID", getPlaylistId())
        // use closes the Realm instance when the block ends, including when the transaction
        // throws.
        Realm.getDefaultInstance().use {
            val playlistModel: PlaylistModel? =
                it.where(PlaylistModel::class.java).findFirst()
            it.executeTransaction(RealmTransactionInitializer(playlistModel, this))
        }
        // These keys must match the ones restoreState reads, or the selection is lost on restore.
        bundle.putParcelable("genreItem", subGenreItem)
        bundle.putString("playListEnding", playlistEnding)
        bundle.putString("chosenDate", chosenDate)
    }

    override fun setPlaylistId(id: String) {
        playlistId = id
    }

    /**
     * The field is set first so that both the saved per-subgenre entry and the new cache key
     * contain the new ending.
     */
    fun setPlaylistEnding(ending: String) {
        playlistEnding = ending
        saveSubgenresData()
        resetForPlaylist(buildCacheKey())
    }

    /**
     * Reads through SessionManager's preference manager, not this instance's preferences, and
     * gives an empty string when the key is absent.
     */
    fun getChosenGenre(): String = SessionManager.getPrefManager().getString("CHOSEN_GENRE_KEY").orEmpty()

    /**
     * Если в списке стилей хранятся мэппинги, то получать название жанра оттуда,
     * иначе вернуть сохранённое значение
     */
    fun getChosenGenreName(): String {
        val genreIdOrName = preferences.getString("CHOSEN_GENRE_KEY")
        val styles = SessionManager.getAuthResponse().styles.orEmpty()
        return if (styles.containsKey(genreIdOrName)) {
            // A style entry present but null gives an empty name rather than the stored id.
            styles[genreIdOrName]?.run {
                this.name
            }.orEmpty()
        } else {
            genreIdOrName.orEmpty()
        }
    }

    fun getGenreIdToSubgenreMap(): HashMap<String, String> {
        // A missing or empty JSON string gives a new empty map instead of a parse.
        val json = preferences.preferences.getString("MAP_GENRE_ID_AND_LAST_CHOSEN_SUBGENRE_ID_2504", "")
        return if (json.isNullOrEmpty()) {
            hashMapOf()
        } else {
            SessionManager.getGson().fromJson(json, HashMapGenreSubgenre().type)
        }
    }

    /**
     * Top tracks and top mixes are capped at 100 items; every other ending is effectively
     * unlimited.
     */
    fun getMaxItems() = when (playlistEnding) {
        "PLAYLIST_ENDING_TOP_TRACKS", "PLAYLIST_ENDING_TOP_MIXES" -> 100
        else -> Int.MAX_VALUE
    }

    fun getSubgenresSavedData(): HashMap<String, SubGenreSavedData> {
        // Parsed fresh on each call, so changes to the returned map persist only when
        // saveSubgenresData writes it back.
        val json = preferences.preferences.getString("MAP_SUBGENRES_SAVED_DATA_2504", "")
        return if (json.isNullOrEmpty()) {
            hashMapOf()
        } else {
            SessionManager.getGson().fromJson(json, HashMapSubgenreSavedData().type)
        }
    }

    fun buildCacheKey(): String {
        // Example: value v, ending PLAYLIST_ENDING_NEW_TRACKS, date d, country global, skip off
        // gives Genre-v_PLAYLIST_ENDING_NEW_TRACKS_d_global_skip:false; a change to any of these
        // fields gives a new key.
        return "Genre-${subGenreItem.value}_${playlistEnding}_${chosenDate}_${genreCountry}_skip:${skipListenedTracks}"
    }

    fun saveSubgenresData() {
        val subgenreItemToPlaylistEnding = getSubgenresSavedData()
        // Replaces any earlier entry for the same subgenre; a null value is stored under the
        // empty-string key.
        subgenreItemToPlaylistEnding[subGenreItem.value.orEmpty()] =
            SubGenreSavedData(subGenreItem.value, subGenreItem, playlistEnding, chosenDate)
        val json = SessionManager.getGson().toJson(subgenreItemToPlaylistEnding)
        // The whole map is rewritten on each save, not just the changed entry.
        preferences.preferences.edit().putString("MAP_SUBGENRES_SAVED_DATA_2504", json).apply()
    }

    override fun createCopy(is_mix_player: Boolean): PagedPlaylistRepository {
        // The copy comes from ServiceLocator for the requested mode, and onCloned then fills in
        // the selection.
        return ServiceLocator.getGenreRepository(is_mix_player)
    }

    override fun onCloned(copy: PagedPlaylistRepository, is_mix_player: Boolean) {
        (copy as? GenrePagedViewModel)?.let { _copy ->
            _copy.subGenreItem = subGenreItem
            // This goes through the plain setter, so unlike setPlaylistEnding it neither saves
            // subgenre data nor resets the playlist.
            _copy.playlistEnding = playlistEnding
            _copy.chosenDate = chosenDate
            _copy.genreCountry = genreCountry
            _copy.skipListenedTracks = skipListenedTracks
        }
        // Uses the is_mix_player argument of this call, not the mode this instance was built with.
        if (is_mix_player) {
            preferences.preferences.edit()
                .putString("SUBGENRE_ITEM_MIX_PLAYER_KEY_2504", SessionManager.getGson().toJson(subGenreItem))
                .apply()
            preferences.preferences.edit()
                .putString("PLAYLIST_ENDING_MIX_PLAYER_KEY_2504", playlistEnding)
                .apply()
            preferences.preferences.edit()
                .putString("CHOSEN_DATE_MIX_PLAYER_KEY_2504", chosenDate)
                .apply()
            preferences.preferences.edit()
                .putString("GENRE_COUNTRY_MIX_PLAYER_KEY", genreCountry)
                .apply()
            preferences.preferences.edit()
                .putBoolean("IS_SKIP_TRACKS_ENABLED_MIX_PLAYER_KEY", skipListenedTracks)
                .apply()
        }
    }

    /**
     * The argument is used only as the lookup key; in the else branch subGenreItem keeps its old
     * value, and neither branch rebuilds playlistId.
     */
    fun restoreFromSavedData(subGenreItem: SubGenreItem) {
        val subgenresSavedData = getSubgenresSavedData()
        if (subgenresSavedData.containsKey(subGenreItem.value)) {
            subgenresSavedData[subGenreItem.value]?.run {
                // Null strings in the saved record become empty strings here.
                this@GenrePagedViewModel.playlistEnding = this.playlistEnding.orEmpty()
                this@GenrePagedViewModel.chosenDate = this.chosenDate.orEmpty()
                this@GenrePagedViewModel.subGenreItem = this.subgenreItem
            }
        } else {
            // With no saved entry, the ending and date go back to the same defaults the
            // constructor uses.
            playlistEnding = "PLAYLIST_ENDING_NEW_TRACKS"
            chosenDate = formatDate(
                Calendar.getInstance()[Calendar.YEAR],
                Calendar.getInstance()[Calendar.MONTH],
                Calendar.getInstance()[Calendar.DAY_OF_MONTH]
            )
        }
    }

    override fun restoreState(bundle: Bundle) {
        // getInt gives 0 when the key is absent, so loading starts from the first page.
        page = bundle.getInt("EXTRA_PAGE")
        setPlaylistId(bundle.getString("EXTRA_PLAYLIST_ID", ""))

        Realm.getDefaultInstance().use {
            val playlistModel: PlaylistModel? =
                it.where(PlaylistModel::class.java).findFirst()
            if (playlistModel != null) {
                // Through the getters: a stored (managed) playlist keeps its tracks in its row,
                // not in the model's fields.
                playlistModel.getTracks().forEach { trackModel ->
                    if (items.find { item -> item.id == trackModel.getId() } == null) {
                        items.add(itemConverter.convert(trackModel))
                    }
                }
            } else {
                // With no stored playlist the page count restarts, although items already loaded
                // stay in the list.
                page = 0
            }
        }
        // Expects a bundle written by saveState; without "genreItem" the !! throws.
        subGenreItem = bundle.getParcelable("genreItem")!!
        playlistEnding = bundle.getString("playListEnding") ?: "PLAYLIST_ENDING_NEW_TRACKS"
        chosenDate = bundle.getString("chosenDate") ?: ""
    }

    override fun getPlaylistId(): String = playlistId

    override fun getPlaylistKey(): String = repositoryName
}
