package unnamed

/**
 * What a track list screen does for its list (PlaylistAdapter2): a text action from the list, and
 * a click on the track at a position.
 */
interface PlaylistActions {

    fun onPlaylistAction(text: String)

    fun onItemClick(track: Track, position: Int)
}
