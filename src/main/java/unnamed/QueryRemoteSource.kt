package unnamed

/**
 * Track search pages, 20 tracks each.
 */
class QueryRemoteSource(val api: QueryApi) {

    suspend fun fetchItems(page: Int, query: String, filters: Map<String, String>, token: String?): List<FeedItem> =
        api.fetchItems(page, query, filters, token ?: "", 20, "2").await()
}
