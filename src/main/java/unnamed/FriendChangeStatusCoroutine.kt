/*
 * Changes a user's status for the current query, then publishes the returned list, or an empty
 * list and a message on failure; loading is cleared either way.
 */
package unnamed

class FriendChangeStatusCoroutine(
    private val viewModel: BaseSearchViewModel,
    private val status: UserUiModel
) {
    suspend operator fun invoke() {
        val result = viewModel.interactor.changeStatus(status, viewModel.query)
        if (result is Result2.Success) {
            // Results are written only while the query is still non-empty.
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
