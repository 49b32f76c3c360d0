/*
 * Searches for the view model's current query and writes the outcome into its live data; failures
 * also show the error message.
 */
package unnamed

class HandleQueryCoroutine(
    private val viewModel: BaseSearchViewModel
) {

    suspend operator fun invoke() {
        val result = viewModel.interactor.search(viewModel.query)
        if (result is Result2.Success) {
            // The query is re-read after the search, so an emptied query leaves the results
            // untouched.
            if (viewModel.query.isNotEmpty()) {
                viewModel.searchResultsLiveData.value = result.data
            }
            viewModel.loadingEvents.value = false
        } else if (result is Result2.Failure) {
            viewModel.loadingEvents.value = false
            if (viewModel.query.isNotEmpty()) {
                viewModel.searchResultsLiveData.value = ArrayList()
            }
            viewModel.application.showMessage(result.error)
        }
    }

}
