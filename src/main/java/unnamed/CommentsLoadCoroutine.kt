package unnamed

class CommentsLoadCoroutine(
	private val viewModel: CurrentTrackDetailsViewModel,
) {
	/**
	 * Returns the interactor's result unchanged; no view-model state is updated here.
	 */
	suspend operator fun invoke() = viewModel.commentsInteractor.fetchComments()

}
