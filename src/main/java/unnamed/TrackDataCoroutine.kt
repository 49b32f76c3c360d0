package unnamed

class TrackDataCoroutine(
	private val viewModel: CurrentTrackDetailsViewModel,
	private val refresh: Boolean,
) {


	suspend operator fun invoke() {
		// The cache is cleared before the progress flag is set and before any fetch.
		if (refresh) {
			viewModel.requireInteractor().cache.clear()
		}
		viewModel.progressData.value = true

		// Offline: show the player's current track as is and skip the fetch.
		if (SessionManager.isOffline()) {
			viewModel.setTrack(MixPlayer.instance.currentTrack)
			return
		}

		// With no current track, the lookup uses an empty id.
		val result = viewModel.requireInteractor().fetchByName(MixPlayer.instance.currentTrack?.id ?: "")
		when (result) {
			is Result.Success -> {
				viewModel.setTrack(result.data)
			}

			is Result.Failure -> {
				viewModel.progressData.postValue(false)
				viewModel.titleData.postValue(result.exception)
			}
		}

	}

}
