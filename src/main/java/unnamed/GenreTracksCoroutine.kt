package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Both flags are cleared either way; the failure message goes to Strings.showMessage with
 * vm.errorText.
 */
internal suspend fun GenreTracksCoroutine(parent: CoroutineScope, vm: GenreFilterViewModel) {
    val result: CheckResult<List<Track>> = vm.interactor.fetchAll()

    when (result) {
        is CheckResult.Success -> {
            vm.loading.value = false
            vm.progressVisible.value = false
            vm.itemsResult.value = Pair(result.data, vm.lastVisiblePos)
        }
        is CheckResult.Failure -> {
            vm.loading.value = false
            vm.progressVisible.value = false
            Strings.showMessage(vm.errorText, result.msg)
        }
    }
}
