package unnamed

class GetTracksCoroutine(private val viewModel: PlaylistViewModel) {

    suspend fun invokeSuspend() {
        when (val result = viewModel.interactor.fetchAll()) {
            is Success -> {
                // Both flags are reset on either outcome, so neither stays set after a failed
                // fetch.
                viewModel.loading.value = false
                viewModel.refreshing.value = false
                // Items are published together with the view model's current position.
                viewModel.items.value = result.value to viewModel.position
            }
            is Failure -> {
                viewModel.loading.value = false
                viewModel.refreshing.value = false
                showError(viewModel.getApplication(), result.error)
            }
        }
    }
}
