/*
 * Fetches the profile when there is no saved state or no cached profileUi, then posts either the
 * data or the error and clicks the first track; otherwise it reposts the cached profile and clicks
 * the selected track again.
 */
package unnamed

import android.os.Bundle
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun ProfileViewModel.profileInitCoroutine(rInstanceState: Bundle?) {
    if (rInstanceState == null || profileUi == null) {
        // The interactor either returns the result directly or returns the suspended marker and
        // resumes the continuation later.
        when (val result = suspendCoroutineUninterceptedOrReturn<Result2<ModelPayload>> { interactor.fetchPlaylists(it) }) {
            is Result2.Success -> {
                loadingLive.postValue(false)
                profileUi = result.data
                profileLive.postValue(profileUi)
                // The non-null assertion holds because profileUi was assigned on the line above.
                profileUi!!.tracks.firstOrNull()?.let {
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
        profileUi?.tracks?.firstOrNull { it.isSelected }?.let {
            onPayItemClicked(it)
        }
    }
}
