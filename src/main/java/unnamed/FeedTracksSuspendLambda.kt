/*
 * Fetches all feed tracks and posts them paired with lastVisibleItemPos, or posts the error. Both
 * paths set loading and empty state to false.
 */
package unnamed

suspend fun FeedViewModel.getTracks() {
        when (val result = interactor.fetchAll()) {
            is Result2.Success -> {
                loadingEvents.postValue(false)
                emptyStateLiveData.postValue(false)
                feedLiveData.postValue(result.data to lastVisibleItemPos)
            }
            is Result2.Failure -> {
                loadingEvents.postValue(false)
                emptyStateLiveData.postValue(false)
                searchQuery.postValue(result.error)
            }
        }
    }
