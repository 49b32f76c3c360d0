package unnamed

class SubscriptionChangeTask(private val viewModel:ArtistProfileViewModel,private val artistId:String) {
    suspend fun run(){
        val interactor = viewModel.interactor
        when (val res = interactor.changeSubscriptionStatus(artistId)) {
            is Result2.Success -> {
                viewModel.loadingState.accept(false)
                val serverResponse = res.value
                // The server's labels are replaced by the current profile's labels so they survive
                // the refresh. artistProfile must be non-null here.
                serverResponse.labels.clear()
                serverResponse.labels.addAll(viewModel.artistProfile!!.labels)
                viewModel.artistProfile = serverResponse
                viewModel.profileLive.accept(viewModel.artistProfile)
            }

            is Result2.Failure -> {
                // Loading is cleared on both outcomes.
                viewModel.loadingState.accept(false)
                viewModel.nameLive.accept(res.error)
            }
        }
    }
}
