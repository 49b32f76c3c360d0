package unnamed

/**
 * Passes the player's position and play state on to the main screen's model while it is attached
 * to MixPlayer.
 */
class MainPlayerListener(private val viewModel: MainDrawerViewModel) : PlayerListener, PlayerPresenter {

    override fun onTimeChanged(data: TrackTimeUiData) {
        viewModel.profileLiveData.postValue(data)
    }

    override fun onPlayingChanged(isPlaying: Boolean) {
        viewModel.premiumLiveData.postValue(isPlaying)
    }
}
