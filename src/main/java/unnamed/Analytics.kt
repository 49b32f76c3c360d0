package unnamed

import android.util.Log

/**
 * The track screens' listeners by screen key, told when an action elsewhere changed a track (a
 * like from a list, a track sent or added from a dialog), and the like events of the track
 * details.
 */
object Analytics {

    private val listeners = LinkedHashMap<String, SelectionListener>()

    /**
     * The screen's listener replaces the one it registered before.
     */
    @JvmStatic
    fun track(screenKey: String?, listener: SelectionListener) {
        listeners[screenKey ?: ""] = listener
    }

    @JvmStatic
    fun track(track: Track) {
        ArrayList(listeners.values).forEach { it.onSelect(track) }
    }

    @JvmStatic
    fun logLikeClick(trackId: String, source: String?) {
        Log.i("Analytics", "like click: track $trackId on $source")
    }

    @JvmStatic
    fun logTrackLiked(track: Track) {
        Log.i("Analytics", "track liked: ${track.id}, liked ${track.liked}")
    }
}
