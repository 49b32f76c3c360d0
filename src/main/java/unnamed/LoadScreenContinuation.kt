/*
 * Fetches feed settings into live data. With an id, the playlists for that filter go to
 * settingsData; without one, the filter items go to defaultSettingsData. A failure is shown as a
 * message. The casts require both fields to be MutableLiveData at runtime.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.MutableLiveData

suspend fun FeedSettingsViewModel.loadScreen(bundle: Bundle) {
        if (hasId) {
            val result = info.fetchPlaylistsForFilter(id)
            when (result) {
                is Result2.Success -> (settingsData as MutableLiveData<Any?>).value = result.data
                is Result2.Failure -> context.showMessage(result.error)
            }
        } else {
            val result = info.fetchFilterItems()
            when (result) {
                is Result2.Success -> (defaultSettingsData as MutableLiveData<Any?>).value = result.data
                is Result2.Failure -> context.showMessage(result.error)
            }
        }
    }
