/*
 * Supplies tracks for a profile playlist by paging the profile data source with the stored profile
 * URL and user token. Each non-empty page is mapped into the inherited item list and then saved.
 * The chosen URL is kept in memory and returned as the playlist id, and copies come from the
 * service locator.
 */
package unnamed

class ProfilePlaylistRepository(
    private val profile: ArtistProfileDataSource, prefs: PreferenceStore,
    private val mapper: FriendMapper, z: Boolean) : PagedPlaylistRepository(prefs, z) {

    private val tag = "ProfileRepository"

    /**
     * The elvis fallback applies only when the stored value is null.
     */
    private var lastChosenUrl = prefs.preferences.getString("LAST_CHOSEN_PROFILE_PLAYLIST_URL", "") ?: "unknown"

    override suspend fun loadItems() : List<Track> {
        // The URL is read from preferences on every load rather than from lastChosenUrl, so
        // setPlaylistId does not change what is fetched.
        val userUrl = preferences.getString("LAST_CHOSEN_PROFILE_PLAYLIST_URL") ?: ""
        val result = profile.fetchProfile(page, userUrl, userToken)
        if (result.isNotEmpty()) {
            // page advances only on a non-empty result, so an empty page is requested again next
            // time.
            page++
            items.addAll(mapper.map(result))
            saveAndCachePage()
        }
        return items
    }

    override fun setPlaylistId(url: String) {
        lastChosenUrl = url
    }

    override fun getPlaylistId() : String {
        return lastChosenUrl;
    }

    override fun getPlaylistKey() : String {
        return tag;
    }

    override fun createCopy(z: Boolean) : PagedPlaylistRepository {
        return ServiceLocator.getProfilePlaylistRepository(z)
    }

}
