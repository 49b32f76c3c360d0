package unnamed

import mix.mixupload.presentation.main.genre.SubGenreItem

/**
 * Forwards every argument to fetchPage in the same order; a null query is sent empty.
 */
suspend fun GenreRemoteSource.getGenreTracks(page: Int, subGenre: SubGenreItem, sort: String, filterOption: String, searchQuery: String?, pageSize: Int, exclude: String) = this.fetchPage(
  page, subGenre, sort, filterOption, searchQuery ?: "",pageSize,exclude
)
