/*
 * Fills one GenreApi request from the chosen sub genre and the screen's filters.
 */
package unnamed

import mix.mixupload.presentation.main.genre.SubGenreItem

/**
 * A genre's track pages, 20 tracks each.
 */
class GenreRemoteSource(val api: GenreApi) {

    /**
     * A null sub genre value or a null token is sent as an empty string. stylepart is 1 for a
     * style part and 0 otherwise, and json is always "2".
     */
    suspend fun fetchPage(
        page: Int, subGenreItem: SubGenreItem, playlistEnding: String, chosenDate: String,
        country: String, skipListenedTracks: Int, userToken: String?
    ): List<FeedItem> = api.getGenreTracks(
        page, subGenreItem.value ?: "", if (subGenreItem.isStylePart) 1 else 0, playlistEnding,
        chosenDate, country, skipListenedTracks, userToken ?: "", 20, "2"
    ).await()
}
