/*
 * Sets the loading flag, then passes the interactor's editPlaylist result for newName to
 * handleResult.
 */
package unnamed

suspend fun PlaylistsViewModel.editPlaylistCoroutine(playlist: Playlist, newName: String) {
    loadingEvents.value = true
    handleResult(interactor.editPlaylist(playlist.id, newName, application))
}
