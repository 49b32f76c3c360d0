/*
 * Returns the interactor's comment fetch result unchanged.
 */
package unnamed

internal suspend fun TrackViewModel2.loadComments() = interactor.fetchComments()
