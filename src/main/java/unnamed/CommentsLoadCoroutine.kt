/*
 * Exposes the view model's interactor comment fetch as a suspend call.
 */
package unnamed

class CommentsLoadCoroutine(
	private val viewModel: TrackViewModel,
) {
	suspend operator fun invoke() = viewModel.interactor.fetchComments()

}
