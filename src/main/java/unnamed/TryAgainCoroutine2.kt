package unnamed

class TryAgainCoroutine2(private val viewModel: BaseFriendViewModel) {

    suspend fun run() {
        // handleResult gets the result whether the reload succeeded or not.
        val result = viewModel.interactor.reload()

        viewModel.handleResult(result)
    }

}
