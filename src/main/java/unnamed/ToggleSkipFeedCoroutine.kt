/*
 * Resets position, toggles the skip-listened filter, posts its state, then calls loadMore.
 */
package unnamed

fun FeedViewModel.toggleSkipListenedTracks() {
        lastVisibleItemPos = 0
        interactor.toggleSkipListened()
        hasFiltersLiveData.postValue(interactor.isSkipListenedEnabled())
        loadMore()
    }
