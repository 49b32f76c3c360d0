package unnamed

class LikeTrackCoroutine(
    private val viewModel: BaseViewModel,
    private val track: SavePlaylistsResponse
) {

    suspend fun run() {
        val result = Repositories.trackRepository.saveEntity(track)

        when (result) {
            is CheckResult.Success -> {
                // The loading flag is cleared on both branches.
                viewModel.loadingEvents.postValue(false)

                // This local shadows the field: this.track is the input, and track is the saved
                // result.
                val track = result.value
                viewModel.trackEvents.postValue(track)

                if (MixPlayer.instance.currentTrack != null) {
                    val playingTrack = MixPlayer.instance.currentTrack

                    // The state holder is updated only when the playing track has the input's id;
                    // every other case goes to Analytics.
                    if (playingTrack?.id == this.track.id) {
                        ScreenHolder.states.postValue(track)
                    } else {
                        Analytics.track(track)
                    }
                } else {
                    Analytics.track(track)
                }
            }
            is CheckResult.Failure -> {
                viewModel.loadingEvents.postValue(false)

                Formatter.showMessage(viewModel.application, result.error)
            }
        }
    }

}
