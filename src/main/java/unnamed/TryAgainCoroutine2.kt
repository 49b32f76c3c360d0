/*
 * Reloads through the search interactor and hands the result to handleResult.
 */
package unnamed

class TryAgainCoroutine2(private val viewModel: BaseSearchViewModel) {

    suspend fun run() {
        val result = viewModel.interactor.reload()

        viewModel.handleResult(result)
    }

}
