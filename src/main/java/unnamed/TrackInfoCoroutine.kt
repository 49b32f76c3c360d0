/*
 * Fetches track info for the given track and user ids.
 */
package unnamed

suspend fun trackInfoCoroutine(trackId: String, userId: String) =
    ApiService.api.getTrackInfo(trackId, userId)
