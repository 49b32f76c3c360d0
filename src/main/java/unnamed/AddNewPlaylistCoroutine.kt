package unnamed

class AddNewPlaylistCoroutine(
    private val viewModel: PlaylistsViewModel,
    private val playlistName: String
) {
    suspend operator fun invoke() {
        val interactor = viewModel.getInteractor()

        val result = interactor.addNewPlaylist(playlistName, viewModel.getApplication())
        // The view model handles both success and failure of the result.
        viewModel.handleResult(result)
    }
}
