package unnamed

suspend fun sendComment(interactor: TrackDetailsInteractor, comment: String) {
    // Passes the comment with the current user id to requestFriendAction.
    interactor.friendsPager.requestFriendAction(comment, interactor.friendsPager.currentUserId())
}
