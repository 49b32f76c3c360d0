/*
 * Marks loading, loads playlist items with the premium flag, then handles the result.
 */
package unnamed

suspend fun BaseAddTrackToPlaylistViewModel.initPlaylist() {
    loadingLive.value = true
    val result: Result2<List<Item>> =
        interactor.init(isPremium())
    handleResult(result)
}
