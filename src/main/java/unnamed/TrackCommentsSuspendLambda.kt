package unnamed

class TrackCommentsSuspendLambda(
    private val viewModel: TrackViewModel2,
    private val commentsFetcher: suspend () -> Result2<List<CommentUiModel>>,
    private val enabled : Boolean
) {
    suspend operator fun invoke() {
        // Flags are reset before the fetch, and loading stays true until one of the branches below
        // clears it.
        viewModel.isRefreshing.postValue(false)
        viewModel.isLoading.postValue(true)
        viewModel.isLiked.postValue(false)

        when (val result = commentsFetcher()) {
            is Result2.Success -> {
                // isReady mirrors the constructor flag and is only posted on success.
                viewModel.isReady.postValue(enabled)
                viewModel.isLoading.postValue(false)
                viewModel.isLiked.postValue(true)
                viewModel.searchResults.postValue(result.data)
            }

            is Result2.Failure -> {
                viewModel.isLoading.postValue(false)
                viewModel.searchResults.postValue(emptyList())
                viewModel.isRefreshing.postValue(true)
            }
        }
    }
}
