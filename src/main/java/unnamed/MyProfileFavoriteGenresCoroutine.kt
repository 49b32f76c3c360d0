/*
 * Loads all genres for the favourite-genres screen, adding the ids of already selected genres to
 * selectedGenres before posting the list; a failure posts the error instead.
 */
package unnamed

internal suspend fun MyProfileFavoriteGenresViewModel.loadFavoriteGenres() {
    stateLiveData.value = FavoriteGenresState.Loading
    val result = genresInteractor.getGenres()
    if (result is Result2.Success) {
        selectedGenres.addAll(
            (result.data as Iterable<GenreItem>).filter { it.isSelected }.map { it.id }
                .toSet()
        )
        stateLiveData.postValue(FavoriteGenresState.Loaded(result.data as List<GenreItem>))
    } else if (result is Result2.Failure) {
        stateLiveData.postValue(FavoriteGenresState.Error(result.error))
    }
}
