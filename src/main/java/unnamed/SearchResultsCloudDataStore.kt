package unnamed

/**
 * The search results' remote side: repository sends the query and the chosen filters.
 */
class SearchResultsCloudDataStore(val repository: QueryApi)
