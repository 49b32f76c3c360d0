package unnamed

class ProfileSubscriptionCoroutine(
    private val viewModel: ProfileViewModel,
    private val subscriptionId: String
) {
    suspend operator fun invoke() {
        val result = viewModel.interactor.fetchPlaylistsByProfile(subscriptionId)
        if (result is Result2.Success) {
            viewModel.loadingLive.value = false

            val model = result.data

            // The current profile's items are kept: the fetched list is cleared and refilled from
            // profileUi, which must be non-null or this throws.
            model.items.let { list ->
                list.clear()
                list.addAll(viewModel.profileUi!!.items)
            }

            viewModel.profileUi = model
            viewModel.profileLive.value = viewModel.profileUi
        } else if (result is Result2.Failure) {
            viewModel.loadingLive.value = false
            viewModel.urlNameErrorLive.value = result.error
        }
    }
}
