package unnamed

suspend fun ProfileViewModel.changeFriendStatus(friendId: String) {
    val result: Result2<ProfileUiModel> =
        interactor.fetchPlaylist(friendId)
    when (result) {
        is Result2.Success -> {
            loadingLive.postValue(false)
            with(result.value) {
                // The new model takes the previous profile's items, so profileUi must already be
                // set or this throws.
                items.clear()
                items.addAll(profileUi!!.items)
                profileUi = this
            }
            profileLive.postValue(profileUi)
            // The pending listener is refreshed once, then cleared.
            PendingProfile.listener?.let { (it as ProfileWrapper).profile.refresh() }
            PendingProfile.listener = null
        }
        is Result2.Failure -> {
            loadingLive.postValue(false)
            urlNameErrorLive.postValue(result.value)
        }
    }
}
