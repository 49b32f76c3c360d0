/*
 * Fetches location suggestions for the view model's country and clears the loading flag. It
 * publishes the list, or on failure an empty list and a short toast. Any other result leaves the
 * locations unchanged.
 */
package unnamed

import android.widget.Toast

class CountrySuggestionsCoroutine2(private val viewModel: LocationViewModel) {
    suspend fun invoke() {
        val result = viewModel.dataSource.fetchSuggestions(viewModel.country)
        viewModel.loading.value = false
        if (result is Result2.Success) {
            viewModel.getLocations().value = result.data
        } else if (result is Result2.Failure) {
            viewModel.getLocations().value = listOf()
            Toast.makeText(viewModel.application, result.error, Toast.LENGTH_SHORT).show()
        }
    }
}
