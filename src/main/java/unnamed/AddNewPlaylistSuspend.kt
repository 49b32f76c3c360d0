/*
 * Creates a named playlist, passing the premium flag, then handles the result.
 */
package unnamed

suspend fun BaseAddTrackToPlaylistViewModel.addNewPlaylist(playlistName: String) {
    val result = interactor.createPlaylist(playlistName, isPremium())
    handleResult(result)
}
