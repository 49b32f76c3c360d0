/*
 * Fetches all profile items through the interactor and reports the outcome to the view model's
 * LiveData or to the user.
 */
package unnamed

class ProfileTracksCoroutine(private val viewModel: ProfileViewModel) {

    suspend operator fun invoke() {
        val result = viewModel.interactor.fetchAll()

        // Both branches clear the loading and save-success flags; postValue lets this run off the
        // main thread.
        when (result) {
            is Result2.Success -> {
                viewModel.loadingLive.postValue(false)
                viewModel.saveSuccessLive.postValue(false)
                // Items are posted together with the last visible position, so the view can
                // restore its scroll.
                viewModel.itemsLive.postValue(result.data to viewModel.lastVisiblePos)
            }

            is Result2.Failure -> {
                viewModel.loadingLive.postValue(false)
                viewModel.saveSuccessLive.postValue(false)
                viewModel.application.showMessage(result.error)
            }
        }
    }
}
