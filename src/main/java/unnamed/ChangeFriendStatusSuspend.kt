/*
 * Fetches a profile payload for a friend id, then either publishes it or posts the error; both
 * paths stop loading.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun ProfileViewModel.changeFriendStatus(friendId: String) {
    val result: Result2<ModelPayload> =
        suspendCoroutineUninterceptedOrReturn { interactor.fetchPlaylist(friendId, it) }
    when (result) {
        is Result2.Success -> {
            loadingLive.postValue(false)
            with(result.data) {
                // Carries the current profile's tracks into the new payload; profileUi must be
                // non-null here or this throws.
                tracks.clear()
                tracks.addAll(profileUi!!.tracks)
                profileUi = this
            }
            profileLive.postValue(profileUi)
            PendingProfile.listener?.let { (it as ProfileWrapper).profile.refresh() }
            PendingProfile.listener = null
        }
        is Result2.Failure -> {
            loadingLive.postValue(false)
            urlNameErrorLive.postValue(result.error)
        }
    }
}
