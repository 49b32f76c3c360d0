package unnamed

/**
 * Told the id of the track being downloaded: the user's track list is shown again, so its rows
 * show the new download state.
 */
class ProfileBusListener(private val viewModel: ProfileViewModel) : StringCallback {

    override fun onString(string: String) {
        viewModel.itemsLive.postValue(viewModel.itemsLive.value)
    }
}
