/*
 * Pages playlist tracks for a label profile. Each loadItems call fetches the current page using
 * the stored URL and the user token, then appends the mapped tracks to the accumulated list and
 * returns that list.
 */
package unnamed

class LabelProfilePlaylistSource(
    private val repository: ArtistProfileDataSource,
    preferences: PreferenceStore,
    private val mapper: FriendMapper,
    flag: Boolean
) : PagedPlaylistRepository(preferences, flag) {
    private var title = "labelProfile ${AppConfig.getArgument()}"
    val tag = "LabelProfileRepository"

    override fun getPlaylistId(): String = title

    override fun createCopy(flag: Boolean): PagedPlaylistRepository =
        ServiceLocator.getLabelProfilePlaylistSource(flag)

    override fun setPlaylistId(id: String) {
        title = id
    }

    override fun getPlaylistKey(): String = tag

    override suspend fun loadItems(): List<Track> {
        val str = preferences.getString("LAST_CHOSEN_LABEL_PROFILE_PLAYLIST_URL") ?: ""
        val repository = this.repository
        val i = page
        val key = getUserToken()
        val response = repository.loadPage(i, str, key)
        // An empty page leaves both page and items unchanged, so the next call requests the same
        // page again.
        if (response.isNotEmpty()) {
            page++
            items.addAll(mapper.map(response))
            super.saveAndCachePage()
        }
        return items
    }
}
