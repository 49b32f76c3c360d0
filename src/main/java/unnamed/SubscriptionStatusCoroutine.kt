/*
 * Fetches a label profile by id and publishes it, swapping in the current profile's playlists.
 * Loading ends either way, and a failure goes to labelLiveData.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal suspend fun SubscriptionStatusCoroutine(parent: CoroutineScope, vm: LabelViewModel, id: String) {
    // The interactor receives the continuation directly and either returns a result or suspends
    // until it resumes it.
    val result: Result2<ArtistProfile> = suspendCoroutineUninterceptedOrReturn { vm.interactor.fetchPlaylistsForLabel(id, it) }

    when (result) {
        is Result2.Success -> {
            vm.loadingLiveData.value = false

            // Keep the playlists already loaded for the current profile
            val profile = result.data
            profile.playlists.clear()
            profile.playlists.addAll(vm.profile!!.playlists)
            vm.profile = profile
            vm.profileLiveData.value = vm.profile
        }
        is Result2.Failure -> {
            vm.loadingLiveData.value = false
            vm.labelLiveData.value = result.error
        }
    }
}
