/*
 * Saves the profile's favorite genres through the view model's repository and reports progress in
 * its state.
 */
package unnamed

class SaveFavoriteGenres(
    private val viewModel: MyProfileFavoriteGenresViewModel,
    private val genres: List<Genre>
) {

    suspend fun save() {
        val selected = genres
            .filter { it.isSelected }
            .map { it.id }
            .toSet()

        // A selection equal to allUnchecked skips the save and only clears the state.
        if (selected == viewModel.allUnchecked) {
            viewModel.state.value = ViewState.Clear
            return
        }

        viewModel.isSaving = true
        viewModel.state.value = ViewState.Loading

        // The full genre list is sent, not the selected ids; success clears the state and failure
        // shows its error.
        when (val result = viewModel.genderRepository.saveGenres(genres)) {
            is Result2.Success -> viewModel.state.postValue(ViewState.Clear)
            is Result2.Failure -> viewModel.state.postValue(ViewState.Error(result.error))
        }
    }
}
