/*
 * Asks the view model's interactor to create a playlist with the given name, then lets the view
 * model handle the result.
 */
package unnamed

class AddNewPlaylistCoroutine(
    private val viewModel: PlaylistsViewModel,
    private val playlistName: String
) {
    suspend operator fun invoke() {
        val interactor = viewModel.interactor

        val result = interactor.addNewPlaylist(playlistName, viewModel.application)
        viewModel.handleResult(result)
    }
}
