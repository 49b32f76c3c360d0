package unnamed

class ResultRefreshCoroutine(private val viewModel: BaseSearchViewModel) {
    suspend fun run() {
        // A pull to refresh reads the list again, like a retry.
        viewModel.handleResult(viewModel.interactor.reload())
    }
}
