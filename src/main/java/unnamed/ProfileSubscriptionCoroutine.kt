/*
 * Fetches a profile's playlists through a callback-style interactor call and publishes the
 * refreshed model or an error.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ProfileSubscriptionCoroutine(
    private val viewModel: ProfileViewModel,
    private val subscriptionId: String
) {
    suspend operator fun invoke() {
        // The continuation goes straight to the interactor, whose return value is either the
        // result itself or a suspension marker.
        val result = suspendCoroutineUninterceptedOrReturn<Result2<ModelPayload>> {
            viewModel.interactor.fetchPlaylistsByProfile(subscriptionId, it)
        }
        if (result is Result2.Success) {
            viewModel.loadingLive.value = false

            val model = result.data

            // The fetched track list is swapped for the tracks already shown, so only other fields
            // refresh; profileUi must be non-null.
            model.tracks.let { list ->
                list.clear()
                list.addAll(viewModel.profileUi!!.tracks)
            }

            viewModel.profileUi = model
            viewModel.profileLive.value = viewModel.profileUi
        } else if (result is Result2.Failure) {
            viewModel.loadingLive.value = false
            viewModel.urlNameErrorLive.value = result.error
        }
    }
}
