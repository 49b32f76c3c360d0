/*
 * Loads the player's current track, optionally after clearing the interactor cache, and hands it
 * to TrackViewModel.onTrackLoaded.
 */
package unnamed

class TrackDataCoroutine(
	private val viewModel: TrackViewModel,
	private val refresh: Boolean,
) {


	suspend operator fun invoke() {
		if (refresh) {
			viewModel.interactor.cache.clear()
		}
		// This direct assignment requires the main thread.
		viewModel.loadingEvents.value = true

		// While offline no fetch is made, and the player's current track is used as is, even if it
		// is null.
		if (SessionManager.isOffline()) {
			TrackViewModel.onTrackLoaded(viewModel, MixPlayer.currentTrack)
			return
		}

		val result = viewModel.interactor.fetchByName(MixPlayer.currentTrack?.id ?: "")
		when (result) {
			is Result2.Success -> {
				TrackViewModel.onTrackLoaded(viewModel, result.data)
			}

			is Result2.Failure -> {
				viewModel.loadingEvents.postValue(false)
				viewModel.titleData.postValue(result.error)
			}
		}

	}

}
