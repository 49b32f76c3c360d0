package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Search results for the query and filters that the search drawer saved, one page per load.
 */
class SearchResultsRepository(
    private val remoteSource: QueryRepository,
    preferences: PreferenceStore,
    private val mapper: FriendMapper,
    restoreLastPage: Boolean
) : PagedPlaylistRepository(preferences, restoreLastPage) {
    @JvmField
    val key = "SearchResultsRepository"
    private var playlistId = key

    override fun getPlaylistKey(): String = key

    override fun getPlaylistId(): String = playlistId

    override fun setPlaylistId(id: String) {
        playlistId = id
    }

    override fun createCopy(flag: Boolean): PagedPlaylistRepository =
        ServiceLocator.getSearchResultsRepository(flag)

    override suspend fun loadItems(): List<Track> {
        val query = preferences.getString("SEARCH_QUERY_USER_INPUT_KEY") ?: ""
        // Each filter group is sent as its chosen ids joined by commas.
        val filters = HashMap<String, String>()
        for ((group, ids) in SearchFilters(preferences, SessionManager.getResourceManager()).getSearchFilters()) {
            if (ids.isNotEmpty()) filters[group] = ids.joinToString(",")
        }
        val response = suspendCoroutineUninterceptedOrReturn<List<FeedItem>> {
            remoteSource.fetchItems(page, query, filters, getUserToken(), it)
        }
        // As in the other paged repositories, the page advances only on a non-empty response.
        if (response.isNotEmpty()) {
            page++
            items.addAll(mapper.map(response))
            super.saveAndCachePage()
        }
        return items
    }
}
