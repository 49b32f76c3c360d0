/*
 * Sends a comment for the playing track, using an empty id when nothing is playing.
 */
package unnamed

suspend fun sendCommentCoroutine2(interactor: CommentsRepository, comment: String) {
    val repository = interactor.pager
    val currentTrack = MixPlayer.instance.getCurrentTrack()
    val trackId = currentTrack?.id ?: ""
    repository.requestFriendAction(comment, trackId)
}
