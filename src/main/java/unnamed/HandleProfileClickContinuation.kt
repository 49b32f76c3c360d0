package unnamed

import kotlinx.coroutines.CoroutineScope

import mix.mixupload.R

suspend fun handleProfileClick(scope: CoroutineScope, viewModel: BasicSendFriendViewModel, profileId: String) {
    val repository = viewModel.friendRepository
    val isFriendRequest = viewModel.isFriendRequest
    // Success shows the sent toast, clears actions and raises trackEvents. Failure only clears
    // actions and shows the message.
    when (val result = repository.loadProfile(profileId, isFriendRequest)) {
        is Result2.Success -> {
            viewModel.onTrackSent(result.data)
            showToast(viewModel.context, viewModel.context.getString(R.string.track_sent_message))
            viewModel.actions.a(false)
            viewModel.trackEvents.a(true)
        }
        is Result2.Failure -> {
            viewModel.actions.a(false)
            showToast(viewModel.context, result.message)
        }
    }
}
