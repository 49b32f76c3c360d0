/*
 * Saves the track through the track repository and clears the loading flag on either outcome. On
 * success it posts the saved track, and on failure it shows the error as a toast.
 */
package unnamed

import android.widget.Toast

class LikeTrackCoroutine(
    private val viewModel: TrackViewModel3,
    private val track: Track
) {

    suspend fun run() {
        val result = Repositories.trackRepository.saveEntity(track)

        when (result) {
            is Result2.Success -> {
                viewModel.loadingEvents.postValue(false)

                val track = result.data
                viewModel.trackEvents.postValue(track)

                if (MixPlayer.instance.currentTrack != null) {
                    val playingTrack = MixPlayer.instance.currentTrack

                    // this.track is the track passed in, since the local track shadows it. If the
                    // player's current track has the same id, the screen state gets the saved
                    // copy; otherwise, and also when nothing is playing, the saved track goes to
                    // Analytics.track.
                    if (playingTrack?.id == this.track.id) {
                        ScreenHolder.states.postValue(track)
                    } else {
                        Analytics.track(track)
                    }
                } else {
                    Analytics.track(track)
                }
            }
            is Result2.Failure -> {
                viewModel.loadingEvents.postValue(false)

                Toast.makeText(viewModel.application, result.error, Toast.LENGTH_SHORT).show()
            }
        }
    }

}
