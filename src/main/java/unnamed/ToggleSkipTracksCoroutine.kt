/*
 * Flips skip-listened through the interactor, resets lastVisiblePos, mirrors the new flag into
 * dateFilterEnabled and reloads genres.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun GenreFilterViewModel.toggleSkipListenedTracks() = viewModelScope.launch {
    lastVisiblePos = 0
    interactor.toggleSkipListened()
    dateFilterEnabled.value = interactor.isSkipListened()
    loadGenres()
}
