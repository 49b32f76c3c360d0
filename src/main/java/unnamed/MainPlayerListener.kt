package unnamed

/**
 * Passes the player's position, play state and current track (the small player shows while there is
 * one) on to the main screen's model while it is attached to MixPlayer.
 */
class MainPlayerListener(private val viewModel: MainDrawerViewModel) : PlayerListener, PlayerPresenter {

    override fun onTimeChanged(data: TrackTimeUiData) {
        viewModel.profileLiveData.postValue(data)
    }

    override fun onPlayingChanged(isPlaying: Boolean) {
        viewModel.premiumLiveData.postValue(isPlaying)
        viewModel.isLoggedInLiveData.postValue(MixPlayer.instance.getCurrentTrack() != null)
    }
}
