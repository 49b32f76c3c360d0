/*
 * Saves to the chosen playlists, passing whether all are selected, and reports the outcome through
 * the view model.
 */
package unnamed

import mix.mixupload.R

class SavePlaylistsCoroutine(
    private val viewModel: BaseAddTrackToPlaylistViewModel,
    private val playlists: ArrayList<PlaylistEntry>
) {
    suspend operator fun invoke() {
        val result = viewModel.interactor.save(
            playlists = playlists,
            isSelectedAll = viewModel.isSelectAll()
        )

        if (result is Result2.Success) {
            // savedTrack is set before saveSuccessLive fires, so observers can read it.
            viewModel.savedTrack = result.data
            viewModel.loadingLive.value = false
            viewModel.context.showMessage(
                viewModel.context.getString(R.string.done_message)
            )

            viewModel.saveSuccessLive.value = true
        } else if (result is Result2.Failure) {
            // Failure clears loading and passes the error to errorLive instead of showing a
            // message.
            viewModel.loadingLive.value = false
            viewModel.errorLive.value = result.error
        }
    }
}
