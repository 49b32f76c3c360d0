package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * The track that the current track screen shows, once it is loaded.
 */
class SelectedTrackStore {

    @JvmField
    val track = MutableLiveData<Track>()

    fun update(value: Track?) {
        track.postValue(value)
    }

    companion object {
        private val selection = SelectedTrackStore()

        @JvmStatic
        fun getSelection(): SelectedTrackStore = selection
    }
}
