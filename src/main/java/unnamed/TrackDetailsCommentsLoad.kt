package unnamed

/**
 * Runs a comments request of the track details and publishes its outcome. Only a reload shows the
 * comment progress; a failure shows the retry button and its message.
 */
internal suspend fun TrackViewModel2.loadCommentsWith(
    reload: Boolean,
    block: suspend () -> Result2<List<CommentUiModel>>
) {
    isError.value = false
    if (reload) {
        isLoading.value = true
    }
    when (val result = block()) {
        is Result2.Success -> {
            isLoading.value = false
            searchResults.value = result.data
        }
        is Result2.Failure -> {
            isLoading.value = false
            isError.value = true
            searchQuery.value = result.error
        }
    }
}
