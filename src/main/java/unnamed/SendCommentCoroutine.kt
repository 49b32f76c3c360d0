/*
 * Sends the comment through the track view model's interactor and returns its result.
 */
package unnamed

class SendCommentCoroutine(
    private val viewModel: TrackViewModel,
    private val comment: String
) {
    suspend fun invokeSuspend(): Any {
        return viewModel.interactor.addComment(comment)
    }
}
