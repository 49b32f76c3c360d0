package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Both flags are cleared either way; the failure message is shown as a toast.
 */
internal suspend fun GenreTracksCoroutine(parent: CoroutineScope, vm: GenreFilterViewModel) {
    val result: Result2<List<Track>> = vm.interactor.fetchAll()

    when (result) {
        is Result2.Success -> {
            vm.loading.value = false
            vm.filterApplied.value = false
            vm.itemsResult.value = Pair(result.data, vm.lastVisiblePos)
        }
        is Result2.Failure -> {
            vm.loading.value = false
            vm.filterApplied.value = false
            vm.application.showMessage(result.error)
        }
    }
}
