package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * The track is stored before it is posted and onTrackLoaded runs. Loading is cleared on both
 * outcomes.
 */
internal suspend fun TrackDetailsBaseViewModel.loadTrackData() {
    loadingLiveData.b(true)
    val result = trackInteractor.fetchSingle()
    if (result is Result2.Success) {
        track = result.data as Track
        loadingLiveData.a(false)
        (trackLiveData as MutableLiveData<Any?>).a(result.data)
        onTrackLoaded()
    } else if (result is Result2.Failure) {
        loadingLiveData.a(false)
        errorLiveData.a(result.error)
    }
}
