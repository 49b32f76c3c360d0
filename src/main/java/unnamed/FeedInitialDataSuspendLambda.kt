/*
 * Reads the skip-listened flag: true opens feed settings and false loads more. On failure it
 * clears loading and posts the error.
 */
package unnamed

    suspend fun FeedViewModel.getInitialData() {
        when (val flow = interactor.getSkipListenedFlow()) {
            is Result2.Success -> if (flow.data) openFeedSettings() else loadMore()
            is Result2.Failure -> {
                loadingEvents.postValue(false)
                searchQuery.postValue(flow.error)
            }
        }
    }
