/*
 * Sends a like request for the view model's current track, raising the loading flag around the
 * call; a success stores the returned track in the view model, the shared selection and
 * ScreenHolder.states, and a failure shows a toast.
 */
package unnamed

import android.widget.Toast

/**
 * Likes or unlikes the track on the current track screen; the server's answer is shown.
 */
class CurrentTrackLikeCoroutine(private val viewModel: TrackViewModel) {

    suspend fun invoke() {
        // With no track, returns before the loading flag is set.
        val track = viewModel.track ?: return
        viewModel.loadingEvents.value = true
        when (val result = TrackViewModel.getInteractor(viewModel).likeTrack(track)) {
            is Result2.Success -> {
                viewModel.track = result.data
                SelectedTrackStore.getSelection().update(result.data)
                ScreenHolder.states.value = result.data
            }
            is Result2.Failure ->
                Toast.makeText(viewModel.application, result.error, Toast.LENGTH_SHORT).show()
        }
        viewModel.loadingEvents.value = false
    }
}
