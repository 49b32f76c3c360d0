package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend fun SubscriptionStatusCoroutine(parent: CoroutineScope, vm: LabelViewModel, id: String) {
    val result: CheckResult<ArtistProfile> = vm.interactor.changeSubscription(id)

    when (result) {
        is CheckResult.Success -> {
            vm.loading.value = false

            // Keep the playlists already loaded for the current profile
            val profile = result.data
            // Cleared first so the returned playlists are replaced, not merged.
            profile.playlists.clear()
            // Throws if vm.profile is null; a profile must be loaded before a subscription change.
            profile.playlists.addAll(vm.profile!!.playlists)
            vm.profile = profile
            vm.profileLiveData.value = vm.profile
        }
        is CheckResult.Failure -> {
            vm.loading.value = false
            vm.labelLiveData.value = result.msg
        }
    }
}
