package unnamed

suspend fun FeedViewModel.getTracks() {
        // Both outcomes clear loading and hide the empty state; errors go to searchQuery.
        when (val result = interactor.fetchAll()) {
            is Result2.Success -> {
                loadingLiveData.postValue(false)
                emptyState.postValue(false)
                feedLiveData.postValue(result.value to lastVisibleItemPos)
            }
            is Result2.Failure -> {
                loadingLiveData.postValue(false)
                emptyState.postValue(false)
                searchQuery.postValue(result.error)
            }
        }
    }
