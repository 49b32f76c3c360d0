/*
 * Runs one fetch through the view model's interactor and clears both progress flags whichever way
 * it ends. It then either publishes the tracks or shows the error as a short toast.
 */
package unnamed

import android.widget.Toast

class GetTracksCoroutine(private val viewModel: PlaylistViewModel) {

    suspend fun invokeSuspend() {
        when (val result = viewModel.interactor.fetchAll()) {
            is Result2.Success -> {
                viewModel.loadingEvents.value = false
                viewModel.refreshing.value = false
                // Pairs the fetched data with the view model's current position.
                viewModel.items.value = result.data to viewModel.position
            }
            is Result2.Failure -> {
                viewModel.loadingEvents.value = false
                viewModel.refreshing.value = false
                Toast.makeText(viewModel.application, result.error, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
