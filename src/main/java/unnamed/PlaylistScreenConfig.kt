package unnamed

/**
 * The playlist screen's back action: back to the playlists list.
 */
class PlaylistScreenConfig(private val viewModel: PlaylistViewModel) : () -> Unit {

    override fun invoke() = viewModel.openPlaylistsDrawer()
}
