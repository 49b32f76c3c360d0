package unnamed

/**
 * The track pages of the playlist chosen on a profile page (artist, label or user), 20 tracks each.
 */
class ArtistProfileDataSource(val api: ArtistProfileApi) {

    suspend fun fetchProfile(page: Int, url: String, token: String?): List<FeedItem> =
        ProfilePlaylistTracksCoroutine(this, page, url, token ?: "")()

    suspend fun loadPage(page: Int, url: String, token: String?): List<FeedItem> = fetchProfile(page, url, token)
}
