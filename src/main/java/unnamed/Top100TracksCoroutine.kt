package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Both outcomes clear the loading and progress flags before publishing; success pairs the tracks
 * with vm.lastVisiblePosition.
 */
internal suspend fun Top100TracksCoroutine(parent: CoroutineScope, vm: Top100ViewModel) {
    val result: CheckResult<List<Track>> = vm.interactor.fetchAll()

    when (result) {
        is CheckResult.Success -> {
            vm.loading.value = false
            vm.progressVisible.value = false
            vm.results.value = Pair(result.data, vm.lastVisiblePosition)
        }
        is CheckResult.Failure -> {
            vm.loading.value = false
            vm.progressVisible.value = false
            vm.error.value = result.msg
        }
    }
}
