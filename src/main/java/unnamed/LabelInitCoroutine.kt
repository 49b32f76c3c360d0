package unnamed

import android.os.Bundle

suspend fun LabelViewModel.initLabel(savedInstanceState: Bundle?) {

    // After recreation with a cached profile, republish it without fetching and re-select the
    // previously selected track.
    if (savedInstanceState != null && profile != null) {
        profileLiveData.value = profile
        loadingLiveData.value = false
        profile?.tracks?.firstOrNull { it.isSelected }?.let { onTrackChanged(it) }
        return
    }

    when (val result = interactor.fetchLabelProfiles()) {
        is CheckResult.Success -> {
            loadingLiveData.value = false
            profile = result.value
            profileLiveData.value = profile
            // Selects the first track by default; an empty track list selects nothing.
            if (profile!!.tracks.isNotEmpty()) onTrackChanged(profile!!.tracks[0])
        }
        is CheckResult.Failure -> {
            loadingLiveData.value = false
            urlLiveData.value = result.error
        }
    }
}
