/*
 * Reloads the playlists for the current player after showing loading, then hands the result to the
 * view model.
 */
package unnamed

class TryAgainCoroutine(private val viewModel: BaseAddTrackToPlaylistViewModel) {

    suspend operator fun invoke() {
        // Setting value directly needs the main thread, unlike postValue.
        viewModel.loadingLive.value = true

        val result = viewModel.getInteractor().loadPlaylists(viewModel.isMixPlayer())
        viewModel.handleResult(result)
    }
}
