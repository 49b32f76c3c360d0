package unnamed

/**
 * The fixed 100 is sent on every call; callers cannot change it.
 */
suspend fun PlaylistCloudDataStore.getTracks(suggestedId: Int, tracksFeedUrl: String, token: String) = repository.fetchItems(suggestedId, tracksFeedUrl, token, 100)
