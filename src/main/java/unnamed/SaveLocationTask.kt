package unnamed

class SaveLocationTask(private val viewModel: LocationViewModel){
    suspend fun run(){
        val response = viewModel.dataSource.saveLocation(viewModel.countryId,viewModel.cityId)
        // Saving is cleared before branching, so it resets on both success and failure.
        viewModel.saving.post(false)
        when(response){
            is Result2.Success -> {
                viewModel.loading.accept(true)
            }
            is Result2.Failure -> {
                viewModel.context.showError(response.error)
            }
        }
    }
}
