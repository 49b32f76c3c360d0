/*
 * Sets the loading flag, then passes the interactor's delete result to handleResult.
 */
package unnamed

suspend fun PlaylistsViewModel.deletePlaylistCoroutine(playlist: Playlist) {
    loadingEvents.value = true
    handleResult(interactor.deletePlaylist(playlist, application))
}
