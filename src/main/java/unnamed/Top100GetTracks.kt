/*
 * Loads tracks from the remote or the cached endpoint, as remote chooses, passing the same
 * arguments to either.
 */
package unnamed

suspend fun Top100DataSource.getTracks(offset: Int, remote: Boolean, country: String, language: String, breakingNews: String, count: Int): Response<JsonModel> {
    return if (remote) api.getRemoteTracks(country, language, breakingNews, count, offset, 20, "2") else api.getCachedTracks(country, language, breakingNews, count, offset, 20, "2")
}
