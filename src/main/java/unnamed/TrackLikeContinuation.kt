package unnamed

/**
 * The click is logged before the loading state or the track is checked.
 */
suspend fun TrackDetailsBaseViewModel.like(trackId: String) {
    Analytics.logLikeClick(trackId, analyticsSource)
    loading().b(true)
    val track = currentTrack ?: return
    // Both outcomes clear loading before the result or error is published.
    when (val result = interactor.likeTrack(track)) {
        is RequestResult.Success -> {
            loading().a(false)
            trackLiveData().a(result.data)
            Analytics.logTrackLiked(result.data)
        }
        is RequestResult.Error -> {
            loading().a(false)
            errorLiveData().a(result.error)
        }
    }
}
