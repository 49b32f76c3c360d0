/*
 * Sends the comment as a pager friend action with the current user id.
 */
package unnamed

suspend fun sendComment(interactor: CommentsRepository, comment: String) {
    interactor.pager.requestFriendAction(comment, interactor.pager.currentUserId())
}
