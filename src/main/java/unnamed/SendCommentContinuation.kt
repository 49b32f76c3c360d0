package unnamed

/**
 * Returns the comments interactor's result unchanged.
 */
suspend fun TrackDetailsBaseViewModel.postComment(commentText: String) =
    commentsInteractor.addComment(commentText)
