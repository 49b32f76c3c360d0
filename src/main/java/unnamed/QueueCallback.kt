package unnamed

/**
 * Told the id of the track being downloaded: the artist's track list is shown again, so its rows
 * show the new download state.
 */
class QueueCallback(private val viewModel: ArtistProfileViewModel) : StringCallback {

    override fun onString(string: String) {
        viewModel.tracksLive.postValue(viewModel.tracksLive.value)
    }
}
