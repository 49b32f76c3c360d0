package unnamed

/**
 * Loads the user's playlists again when the playlists screen comes back into view.
 */
class RefreshBlock(private val viewModel: PlaylistsViewModel) {

    suspend operator fun invoke() {
        viewModel.handleResult(viewModel.interactor.getPlaylists(viewModel.application))
    }
}
