package unnamed

class TrackCommentsSuspendLambda(
    private val viewModel: TrackViewModel2,
    private val commentsFetcher: suspend () -> Result2<List<CommentUiModel>>,
    private val enabled : Boolean
) {
    suspend operator fun invoke() {
        // The error is reset before the fetch, and loading stays true until one of the branches
        // below clears it. The track's own flags (refreshing, liked, ready) are not the comments'.
        viewModel.isError.postValue(false)
        viewModel.isLoading.postValue(true)

        when (val result = commentsFetcher()) {
            is Result2.Success -> {
                viewModel.isLoading.postValue(false)
                viewModel.searchResults.postValue(result.data)
            }

            is Result2.Failure -> {
                viewModel.isLoading.postValue(false)
                viewModel.searchResults.postValue(emptyList())
                viewModel.isError.postValue(true)
            }
        }
    }
}
