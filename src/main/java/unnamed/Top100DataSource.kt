/*
 * Maps the screen's choices to the API's form fields: a missing country means global, and a
 * missing date or token is sent empty.
 */
package unnamed

/**
 * The top 100 pages, 20 tracks each.
 */
class Top100DataSource(val api: Top100Api) {

    suspend fun fetch(page: Int, tracks: Boolean, date: String?, country: String?, skipListened: Int, userToken: String?): List<FeedItem> =
        api.getTop100(page, if (tracks) "tracks" else "mixes", date ?: "", country ?: "global", skipListened, userToken ?: "", 20, "2").await()
}
