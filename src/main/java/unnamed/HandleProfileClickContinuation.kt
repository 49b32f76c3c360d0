/*
 * Loads a profile in the view model's friend-request mode and reports the result. On success it
 * passes the data to onTrackSent, shows the sent message and sets trackEvents. On failure it shows
 * the error text. Both branches clear actions.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import mix.mixupload.R

suspend fun handleProfileClick(scope: CoroutineScope, viewModel: BasicSendFriendViewModel, profileId: String) {
    val repository = viewModel.friendRepository
    val isFriendRequest = viewModel.isFriendRequest
    when (val result = repository.loadProfile(profileId, isFriendRequest)) {
        is Result2.Success -> {
            viewModel.onTrackSent(result.data)
            viewModel.context.showMessage(viewModel.context.getString(R.string.track_sent_message))
            viewModel.actions.value = false
            viewModel.trackEvents.value = true
        }
        is Result2.Failure -> {
            viewModel.actions.value = false
            viewModel.context.showMessage(result.error)
        }
    }
}
