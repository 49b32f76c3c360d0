/*
 * Gives the playlists view model its user interactor and switches loading on.
 */
package unnamed

class PlaylistsInitCoroutine(private val viewModel: PlaylistsViewModel) {

    fun run() {
        viewModel.interactor = ServiceLocator.getUserInteractor()
        viewModel.loadingEvents.value = true
    }

}
