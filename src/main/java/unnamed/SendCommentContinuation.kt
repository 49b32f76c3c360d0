/*
 * Passes the comment text to the interactor's addComment and returns its result.
 */
package unnamed

suspend fun TrackViewModel2.postComment(commentText: String) =
    interactor.addComment(commentText)
