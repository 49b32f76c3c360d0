/*
 * Runs a filter search through the view model's filter manager, setting the loading flag to true
 * first and back to false after either outcome.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.MutableLiveData

// Body of the coroutine started by the feed settings search task.
@Suppress("UNCHECKED_CAST")
internal suspend fun LaunchingTimerTask.search() {
    viewModel.getLoadingEvents().postValue(true)
    val manager = FeedSettingsViewModel.filterManagerOf(viewModel)
    val result = manager.fetchFilterDetails(searchType, searchText)
    when (result) {
        is Result2.Success -> {
            // A cancelled search still clears the loading flag but drops its results.
            if (!viewModel.searchCancelled) {
                (viewModel.searchResults as MutableLiveData<Any?>).postValue(result.data)
            }
            viewModel.getLoadingEvents().postValue(false)
        }
        is Result2.Failure -> {
            viewModel.application.showMessage(result.error)
            viewModel.getLoadingEvents().postValue(false)
        }
    }
}
