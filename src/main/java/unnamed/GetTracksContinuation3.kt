/*
 * Awaits the API's fetchItems call for this id, feed URL and token, passing a fixed 100.
 */
package unnamed

suspend fun ItemRepository.getTracks(suggestedId: Int, tracksFeedUrl: String, token: String) = api.fetchItems(suggestedId, tracksFeedUrl, token, 100).await()
