package unnamed

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mix.mixupload.R

/**
 * View model of the dialog that adds the chosen track to the user's playlists: loads them with the
 * track's ones marked, creates a new one, and saves the marks.
 */
open class BaseAddTrackToPlaylistViewModel(app: Application) : TrackViewModel3(app) {

    @JvmField
    val interactor: PlaylistInteractor = ServiceLocator.getUserInteractor()

    val loadingLive: MutableLiveData<Boolean> get() = loadingEvents

    val saveSuccessLive = MutableLiveData<Boolean>()

    /** An error without a message is told with the generic one. */
    val errorLive: MutableLiveData<String> = object : MutableLiveData<String>() {
        override fun setValue(value: String?) {
            super.setValue(value ?: context.getString(R.string.generic_error_message))
        }
    }

    /** Whether the last load ended in an error. */
    var failed = false

    private val messageLive = MutableLiveData<String>()

    /** The playlists as last loaded; the dialog's list shows them. */
    var items: List<Item> = emptyList()

    /** What the last save answered. */
    var savedTrack: Boolean? = null

    val context: Context get() = application

    fun getInteractor(): PlaylistInteractor = interactor

    fun getCloseEvents(): LiveData<Boolean> = saveSuccessLive

    fun getErrorLiveData(): LiveData<String> = errorLive

    fun getMessageLiveData(): LiveData<String> = messageLive

    fun isPremium(): Boolean = SessionManager.hasPremiumPlan()

    /** True when the dialog is for the track playing now rather than one chosen in a list. */
    open fun isMixPlayer(): Boolean = false

    open fun isSelectAll(): Boolean = isMixPlayer()

    fun handleResult(result: Result2<List<Item>>) {
        when (result) {
            is Result2.Success -> {
                items = result.data
                failed = false
                loadingLive.value = false
            }
            is Result2.Failure -> {
                // Known before loading ends, since the end of loading shows the retry on a failure.
                failed = items.isEmpty()
                loadingLive.value = false
                // With a list on screen the failure is only told; without one it is shown with retry.
                if (items.isEmpty()) {
                    errorLive.value = result.error
                } else {
                    messageLive.value = result.error ?: context.getString(R.string.generic_error_message)
                }
            }
        }
    }

    fun restoreState(bundle: Bundle?) {
        val ids = bundle?.getStringArrayList(KEY_IDS)
        val names = bundle?.getStringArrayList(KEY_NAMES)
        val checked = bundle?.getBooleanArray(KEY_CHECKED)
        if (ids != null && names != null && checked != null) {
            items = ids.indices.map { Item(ids[it], names[it], checked[it]) }
            loadingLive.value = false
        } else if (items.isEmpty()) {
            viewModelScope.launch { initPlaylist() }
        } else {
            loadingLive.value = false
        }
    }

    fun saveState(list: List<Item>, bundle: Bundle) {
        bundle.putStringArrayList(KEY_IDS, ArrayList(list.map { it.id }))
        bundle.putStringArrayList(KEY_NAMES, ArrayList(list.map { it.name }))
        bundle.putBooleanArray(KEY_CHECKED, list.map { it.isSelected }.toBooleanArray())
    }

    fun tryAgain() {
        viewModelScope.launch { TryAgainCoroutine(this@BaseAddTrackToPlaylistViewModel)() }
    }

    fun submitName(name: String) {
        loadingLive.value = true
        viewModelScope.launch { addNewPlaylist(name) }
    }

    fun save(list: List<Item>) {
        loadingLive.value = true
        viewModelScope.launch { SavePlaylistsCoroutine(this@BaseAddTrackToPlaylistViewModel, ArrayList(list))() }
    }

    companion object {
        private const val KEY_IDS = "ADD_TO_PLAYLIST_IDS"
        private const val KEY_NAMES = "ADD_TO_PLAYLIST_NAMES"
        private const val KEY_CHECKED = "ADD_TO_PLAYLIST_CHECKED"
    }
}
