package unnamed

/**
 * Told that a playlist's download state changed: the label's track list is shown again, so its
 * rows show the new state.
 */
class LabelDownloadObserver(private val viewModel: LabelViewModel) : DownloadStatusCallback {

    override fun updateStatus(playlistId: String, status: Int) {
        viewModel.tracksLiveData.postValue(viewModel.tracksLiveData.value)
    }
}
