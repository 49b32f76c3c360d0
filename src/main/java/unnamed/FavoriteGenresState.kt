package unnamed

/** The loading of the favourite-genres list. */
sealed class FavoriteGenresState {
    object Loading : FavoriteGenresState()

    data class Loaded(val genres: List<GenreItem>) : FavoriteGenresState()

    data class Error(val message: String?) : FavoriteGenresState()
}

/** The saving of the chosen genres: Clear once there is nothing left to save. */
sealed class ViewState {
    object Clear : ViewState()

    object Loading : ViewState()

    data class Error(val message: String?) : ViewState()
}
