package unnamed

    suspend fun FeedViewModel.getInitialData() {
        // A true value opens settings instead of refreshing; failure stops loading and posts the
        // error.
        when (val flow = feedInteractor.skipListenedFlow()) {
            is Result2.Success -> if (flow.value) openFeedSettings() else refreshAsync()
            is Result2.Failure -> {
                loadingLiveData.postValue(false)
                searchQuery.postValue(flow.error)
            }
        }
    }
