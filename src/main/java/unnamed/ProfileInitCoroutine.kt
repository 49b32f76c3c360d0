package unnamed

import android.os.Bundle

suspend fun ProfileViewModel.profileInitCoroutine(rInstanceState: Bundle?) {
    // Fetches on first creation, and also after a restore when no cached profile survived.
    if (rInstanceState == null || profileUi == null) {
        when (val result = interactor.fetchPlaylists()) {
            is Result2.Success -> {
                loadingLive.postValue(false)
                profileUi = result.value
                profileLive.postValue(profileUi)
                profileUi!!.items.firstOrNull()?.let {
                    onPayItemClicked(it)
                }
            }

            is Result2.Failure -> {
                loadingLive.postValue(false)
                urlNameErrorLive.postValue(result.error)
            }
        }
    } else {
        profileLive.postValue(profileUi)
        loadingLive.postValue(false)
        // After a restore, reselect the previously selected item instead of the first.
        profileUi?.items?.firstOrNull { it.isSelected }?.let {
            onPayItemClicked(it)
        }
    }
}
