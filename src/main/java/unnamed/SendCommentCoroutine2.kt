package unnamed

suspend fun sendCommentCoroutine2(interactor: CurrentTrackDetailsInteractor, comment: String) {
    val repository = interactor.repository
    val currentTrack = MixPlayer.instance.getCurrentTrack()
    // With no current track, an empty id is sent.
    val trackId = currentTrack?.id ?: ""
    repository.requestFriendAction(comment, trackId)
}
