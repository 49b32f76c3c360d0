/*
 * Pages a feed of tracks from the feed API into the item list it inherits from
 * PagedPlaylistRepository. The list is filtered by a settings string and a skip-listened flag,
 * both read from preferences when the object is built. restoreLastPage chooses which pair of
 * preference keys is read. The two values together form the playlist id through buildDescription.
 * Copies come from ServiceLocator and then take this instance's values in onCloned, which can also
 * store them under the mix-player keys.
 */
package unnamed

class FeedRepository(
    val feedApi: FeedApi, preferences: PreferenceStore,
    val trackMapper: FriendMapper, restoreLastPage: Boolean
) : PagedPlaylistRepository(preferences, restoreLastPage) {
    var skipListened: Boolean
    var settings: String
    var description: String

    init {
        // With restoreLastPage true the mix-player keys are read, otherwise the general keys;
        // settings falls back to DEFAULT_SETTINGS when its key holds nothing.
        skipListened = preferences.getBoolean(
            when {
                restoreLastPage -> "IS_SKIP_TRACKS_ENABLED_MIX_PLAYER_KEY"
                else -> "IS_SKIP_LISTENED_TRACKS_TURNED_ON"
            }
        )

        settings = preferences.getString(when {
            restoreLastPage -> "SETTINGS_MIX_PLAYER_KEY"
            else -> "SETTINGS_KEY"
        }) ?: "DEFAULT_SETTINGS"

        description = buildDescription()
    }

    val repositoryName = "FeedRepository"

    override fun getPlaylistId() = description

    override fun createCopy(restoreLastPage: Boolean): PagedPlaylistRepository = ServiceLocator.getFeedRepository(restoreLastPage)

    override fun setPlaylistId(id: String) {
        description = id
    }

    fun buildDescription() = "feed $settings skip:$skipListened"

    /**
     * The safe cast gives null for a copy of another type; then only the persist step runs.
     */
    override fun onCloned(copy: PagedPlaylistRepository, persist: Boolean) {
        with (copy as? FeedRepository) {
            this?.settings = this@FeedRepository.settings
            this?.skipListened = this@FeedRepository.skipListened
        }
        if (persist) {
            preferences.sharedPreferences.edit().putString("SETTINGS_MIX_PLAYER_KEY", settings).apply()
            preferences.sharedPreferences.edit().putBoolean("IS_SKIP_TRACKS_ENABLED_MIX_PLAYER_KEY", skipListened).apply()
        }
    }

    override fun getPlaylistKey(): String {
        return repositoryName
    }

    override suspend fun loadItems(): List<Track> {
        // The skip flag goes to the API as 1 or 0. An empty response returns the current items and
        // leaves page unchanged, so the next call asks for the same page again.
        val feedItems = feedApi.getFeed(page, if (skipListened) 1 else 0, getUserToken())
        if (feedItems.isEmpty()) return items

        page++

        items.addAll(trackMapper.map(feedItems))

        saveAndCachePage()

        return items
    }
}
