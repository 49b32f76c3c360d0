/*
 * Resets position, toggles the skip-listened filter, posts its state, then schedules a load with
 * 0.
 */
package unnamed

fun SearchViewModel3.toggleSkipListenedTracks() {
        lastVisiblePosition = 0
        interactor.toggleSkipListened()
        isFiltered.postValue(interactor.isSkipListenedEnabled())
        scheduleLoad(0)
    }
