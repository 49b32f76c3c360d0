/*
 * Pages an artist profile's playlist tracks from a remote source, appending each mapped page to
 * the inherited item list and caching it.
 */
package unnamed

class ArtistProfileRepository(
    @JvmField val remoteDataSource: ArtistProfileDataSource,
    prefs: PreferenceStore,
    @JvmField val repo: FriendMapper,
    z: Boolean
) : PagedPlaylistRepository(prefs, z) {

    @JvmField
    var playlistId: String = "artistProfile " + AppConfig.getArgument()

    @JvmField
    val tag: String = "ArtistProfileRepository"

    override fun getPlaylistId(): String {
        return this.playlistId
    }

    override fun createCopy(z: Boolean): PagedPlaylistRepository {
        return ServiceLocator.getArtistProfileRepository(z)
    }

    override fun setPlaylistId(g: String) {
        this.playlistId = g
    }

    override fun getPlaylistKey(): String {
        return this.tag
    }

    /**
     * Uses the last chosen playlist URL, or an empty string if none is stored. Only a non-empty
     * page advances page and is saved, so an empty page returns the items already held, unchanged.
     */
    override suspend fun loadItems(): List<Track> {
        val url = preferences.getString("LAST_CHOSEN_ARTIST_PROFILE_PLAYLIST_URL") ?: ""
        val items = remoteDataSource.loadPage(page, url, getUserToken())
        if (!items.isEmpty()) {
            page++
            this.items.addAll(repo.map(items))
            saveAndCachePage()
        }
        return this.items
    }
}
