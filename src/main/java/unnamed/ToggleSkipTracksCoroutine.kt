package unnamed

import kotlinx.coroutines.launch

fun GenreFilterViewModel.toggleSkipListenedTracks() = launch {
    lastVisiblePos = 0
    interactor.reload()
    // Read after reload so the toggle reflects the interactor's current value.
    dateFilterEnabled.value = interactor.isSkipListenedTracks
    loadGenres()
}
