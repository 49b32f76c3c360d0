package unnamed

import mix.mixupload.presentation.main.genre.SubGenreItem

/**
 * Forwards every argument to fetchTracks in the same order, unchanged.
 */
suspend fun GenreRemoteSource.getGenreTracks(page: Int, subGenre: SubGenreItem, sort: String, filterOption: String, searchQuery: String?, pageSize: Int, exclude: String) = this.fetchTracks(
  page, subGenre, sort, filterOption, searchQuery,pageSize,exclude
)
