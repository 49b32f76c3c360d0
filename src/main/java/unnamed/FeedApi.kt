package unnamed

/**
 * The feed endpoint as the feed repository calls it: 20 tracks a page, JSON answers.
 */
class FeedApi(val api: FeedApi2) {

    suspend fun getFeed(page: Int, skip: Int, token: String?): List<FeedItem> =
        api.getFeed(page, skip, token ?: "", 20, "2").await()
}
