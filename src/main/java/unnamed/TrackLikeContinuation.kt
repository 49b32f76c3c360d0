/*
 * Likes the current track: logs the click, shows refreshing, then stores and publishes the
 * returned track on success or posts the error to searchQuery on failure.
 */
package unnamed

suspend fun TrackViewModel2.like(trackId: String) {
    Analytics.logLikeClick(trackId, analyticsSource)
    isRefreshing.postValue(true)
    val track = this.track ?: return
    when (val result = interactor.likeTrack(track)) {
        is Result2.Success -> {
            isRefreshing.setValue(false)
            // The returned track replaces the stored one, so later calls work with the updated
            // track.
            this.track = result.data
            trackData.setValue(result.data)
            Analytics.logTrackLiked(result.data)
        }
        is Result2.Failure -> {
            isRefreshing.setValue(false)
            searchQuery.setValue(result.error)
        }
    }
}
