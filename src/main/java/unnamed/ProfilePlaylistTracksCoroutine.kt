/*
 * Fetches one page of a profile playlist's tracks, always passing 20 and "2" as fixed arguments.
 */
package unnamed

class ProfilePlaylistTracksCoroutine(
    private val dataStore: ArtistProfileDataSource,
    private val pageNumber: Int,
    private val offset: String,
    private val playlistId: String
) {
    suspend operator fun invoke() = dataStore.api.getPlaylistTracks(pageNumber, offset, playlistId, 20, "2").await()
}
