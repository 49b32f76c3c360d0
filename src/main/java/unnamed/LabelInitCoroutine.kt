/*
 * Sets up the label screen: on restore with a cached profile it publishes that profile again,
 * otherwise it fetches the profile and publishes it or its error.
 */
package unnamed

import android.os.Bundle
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun LabelViewModel.initLabel(savedInstanceState: Bundle?) {

    if (savedInstanceState != null && profile != null) {
        profileLiveData.value = profile
        loadingLiveData.value = false
        // Only on restore does this pick the playlist marked as selected.
        profile?.playlists?.firstOrNull { it.isSelected }?.let { onTracksChanged(it) }
        return
    }

    // The fetch receives this coroutine's continuation, and its return value is used directly
    // unless it signals suspension.
    when (val result = suspendCoroutineUninterceptedOrReturn<Result2<ArtistProfile>> { interactor.fetchLabelProfiles(it) }) {
        is Result2.Success -> {
            loadingLiveData.value = false
            profile = result.data
            profileLiveData.value = profile
            // After a fresh load, the first playlist is always the one passed on.
            if (profile!!.playlists.isNotEmpty()) onTracksChanged(profile!!.playlists[0])
        }
        is Result2.Failure -> {
            loadingLiveData.value = false
            urlLiveData.value = result.error
        }
    }
}
