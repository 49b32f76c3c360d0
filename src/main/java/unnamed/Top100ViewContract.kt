package unnamed

/**
 * What a track list screen does for its rows: the actions menu of a track, and a query typed in
 * the list.
 */
interface Top100ViewContract {

    fun openTrackMenu(track: Track, index: Int)

    fun onQueryChanged(query: String)
}
