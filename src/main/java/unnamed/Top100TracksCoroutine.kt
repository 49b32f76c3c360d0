/*
 * Fetches all tracks through the interactor and clears both loading flags. Success publishes the
 * tracks with the last visible position; failure writes the error to filter.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend fun Top100TracksCoroutine(parent: CoroutineScope, vm: SearchViewModel3) {
    val result: Result2<List<Track>> = vm.interactor.fetchAll()

    when (result) {
        is Result2.Success -> {
            vm.loadingEvents.value = false
            vm.progressVisible.value = false
            vm.results.value = Pair(result.data, vm.lastVisiblePosition)
        }
        is Result2.Failure -> {
            vm.loadingEvents.value = false
            vm.progressVisible.value = false
            vm.filter.value = result.error
        }
    }
}
