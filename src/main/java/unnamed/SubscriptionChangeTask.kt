package unnamed

class SubscriptionChangeTask(private val viewModel:ArtistProfileViewModel,private val artistId:String) {
    suspend fun run(){
        val interactor = viewModel.interactor
        when (val res = interactor.changeSubscriptionStatus(artistId)) {
            is Result2.Success -> {
                viewModel.loadingEvents.value = false
                val serverResponse = res.data
                // The server's playlists are replaced by the current profile's playlists so they
                // survive the refresh. artistProfile must be non-null here.
                serverResponse.playlists.clear()
                serverResponse.playlists.addAll(viewModel.artistProfile!!.playlists)
                viewModel.artistProfile = serverResponse
                viewModel.profileLive.value = viewModel.artistProfile
            }

            is Result2.Failure -> {
                // Loading is cleared on both outcomes.
                viewModel.loadingEvents.value = false
                viewModel.nameLive.value = res.error
            }
        }
    }
}
