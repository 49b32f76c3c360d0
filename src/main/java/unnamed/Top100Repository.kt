/*
 * Holds the paged Top 100 list. Its date, tracks-versus-mixes mode, country and skip-listened
 * settings are read from preferences at construction, under separate keys for the mix player and
 * the regular player. loadItems pages through the remote source until at least 100 items are held,
 * mapping and caching each non-empty page through the base class. The playlist id is built from
 * the settings, and cloning copies those settings and persists them for the mix player.
 */
package unnamed

import java.util.ArrayList
import java.util.Calendar

class Top100Repository(
    private val remoteSource: Top100DataSource,
    private val trackMapper: FriendMapper,
    private val preferenceStore: PreferenceStore,
    isMixPlayer: Boolean
) : PagedPlaylistRepository(preferenceStore, isMixPlayer) {

    private val name = "Top100Repository"
    var chosenDate: String? = null
    var chosenTopTracks: Boolean = true
        /**
         * Written only by setChosenTopTracks and onCloned within this class.
         */
        private set
    var country: String? = null
    var skipListened: Boolean = false
    /**
     * Returned by getPlaylistId. It is set from buildKey at construction or replaced by
     * setPlaylistId, and it is not rebuilt when the public settings above change.
     */
    private var key: String? = null

    init {
        val date = preferenceStore.getString(
            if (isMixPlayer) {
                "TOP100_CHOSEN_DATE_MIX_PLAYER_KEY"
            } else {
                "TOP100_CHOSEN_DATE"
            }
        )

        // A missing or empty stored date falls back to today; Calendar.MONTH is zero-based, so
        // January reaches formatDate as 0.
        chosenDate = if (date.isNullOrEmpty()) {
            val year = Calendar.getInstance().get(Calendar.YEAR)
            val month = Calendar.getInstance().get(Calendar.MONTH)
            val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            formatDate(year, month, day)
        } else {
            date
        }

        chosenTopTracks = preferenceStore.preferences.getBoolean(
            if (isMixPlayer)
                "IS_CHOSEN_TOP_TRACKS_MIX_PLAYER_KEY"
            else
                "IS_CHOSEN_TOP_TRACKS",
            true
        )

        val code = preferenceStore.getString(
            if (isMixPlayer) {
                "TOP100_COUNTRY_MIX_PLAYER_KEY"
            } else {
                "TOP100_COUNTRY"
            }
        )

        // An absent or empty stored code means the global chart.
        country = if (code.isNullOrEmpty()) "global" else code

        skipListened = preferenceStore.preferences.getBoolean(
            if (isMixPlayer) {
                "IS_SKIP_TRACKS_ENABLED_MIX_PLAYER_KEY"
            } else {
                "IS_SKIP_LISTENED_TRACKS_TURNED_ON"
            }, false
        )

        // Built last, because buildKey reads every setting loaded above.
        key = buildKey()
    }

    override suspend fun loadItems(): ArrayList<Track> {
        // Once 100 or more items are held, no further request is made and the held list is
        // returned as is.
        if (items.size >= 100) {
            return items
        }

        // The boolean skip setting is sent to the source as 1 or 0.
        val list = remoteSource.fetch(
            page = page,
            tracks = chosenTopTracks,
            date = chosenDate,
            country = country,
            skipListened = if (skipListened) 1 else 0,
            userToken = getUserToken()
        )

        // An empty page leaves the page counter and the cache untouched, so the next call asks for
        // the same page again.
        if (list.isNotEmpty()) {
            page += 1
            items.addAll(trackMapper.map(list))
            super.saveAndCachePage()
        }

        return items
    }

    /**
     * A fixed name shared by all instances, unlike getPlaylistId, which varies with the settings.
     */
    override fun getPlaylistKey(): String {
        return name
    }

    /**
     * For example, mixes mode with country "global" and skipping on gives "Top100Mixes_", then
     * chosenDate, then "_global_skip:true".
     */
    fun buildKey(): String {
        val tt = if (chosenTopTracks) "Top100Tracks" else "Top100Mixes"
        return "${tt}_${chosenDate}_${country}_skip:${skipListened}"
    }

    override fun setPlaylistId(key: String) {
        this.key = key
    }

    fun setChosenTopTracks(usePlaylist: Boolean) {
        chosenTopTracks = usePlaylist
        // This persists under this player's top-tracks key, then switches the playlist id to the
        // key for the new mode.
        preferenceStore.preferences.edit().putBoolean(
            if (restoreLastPage)
                "IS_CHOSEN_TOP_TRACKS_MIX_PLAYER_KEY"
            else
                "IS_CHOSEN_TOP_TRACKS",
            chosenTopTracks
        ).apply()
        // Hands the base class a key rebuilt with the new mode.
        resetForPlaylist(buildKey())
    }

    override fun getPlaylistId(): String? {
        return key
    }

    /**
     * Only a Top100Repository copy receives the four settings; a copy of any other type is left
     * unchanged.
     */
    override fun onCloned(copy: PagedPlaylistRepository, isMixPlayer: Boolean) {
        (copy as? Top100Repository)?.apply {
            chosenDate = this@Top100Repository.chosenDate
            chosenTopTracks = this@Top100Repository.chosenTopTracks
            country = this@Top100Repository.country
            skipListened = this@Top100Repository.skipListened
        }

        // Here the names refer to this repository's values, which equal the copy's after the block
        // above. They are saved only under the mix player keys, so the regular player's
        // preferences are not touched.
        if (isMixPlayer) {
            PrefsUtil.putString(
                preferenceStore.preferences,
                "TOP100_CHOSEN_DATE_MIX_PLAYER_KEY",
                chosenDate
            )
            preferenceStore.preferences.edit()
                .putBoolean("IS_CHOSEN_TOP_TRACKS_MIX_PLAYER_KEY", chosenTopTracks)
                .apply()
            PrefsUtil.putString(
                preferenceStore.preferences,
                "TOP100_COUNTRY_MIX_PLAYER_KEY",
                country
            )
            preferenceStore.preferences.edit()
                .putBoolean("IS_SKIP_TRACKS_ENABLED_MIX_PLAYER_KEY", skipListened)
                .apply()
        }
    }

    /**
     * The copy is obtained from ServiceLocator for the given player rather than built here.
     */
    override fun createCopy(isMixPlayer: Boolean): PagedPlaylistRepository {
        return ServiceLocator.getTop100Repository(isMixPlayer)
    }
}
