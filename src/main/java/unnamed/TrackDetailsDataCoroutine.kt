/*
 * Loads the track with isRefreshing on; success stores it, publishes it through trackData and
 * calls onTrackLoaded, while failure sends the error to searchQuery.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

internal suspend fun TrackViewModel2.loadTrackData() {
    isRefreshing.postValue(true)
    val result = interactor.fetchSingle()
    if (result is Result2.Success) {
        track = result.data as Track
        isRefreshing.setValue(false)
        (trackData as MutableLiveData<Any?>).setValue(result.data)
        onTrackLoaded()
    } else if (result is Result2.Failure) {
        isRefreshing.setValue(false)
        searchQuery.setValue(result.error)
    }
}
