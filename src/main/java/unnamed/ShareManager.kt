package unnamed

import android.view.View

/**
 * The dialog that adds a track to the user's playlists, shown from a track's actions.
 */
class ShareManager : BaseListFragment<BaseAddTrackToPlaylistViewModel>() {

    private val views = HashMap<Int, View>()

    override fun getViewModelClass(): Class<BaseAddTrackToPlaylistViewModel> = BaseAddTrackToPlaylistViewModel::class.java

    override fun getTitle(): String = ""

    override fun getFragmentTag(): String = "ADD_TRACK_TO_PLAYLIST_SCREEN_KEY"

    override fun findViewById(id: Int): View = views.getOrPut(id) { requireView().findViewById<View>(id) }

    override fun clearViewCache() {
        views.clear()
    }

    companion object {
        @JvmStatic
        fun getInstance(): ShareManager = ShareManager()
    }
}
