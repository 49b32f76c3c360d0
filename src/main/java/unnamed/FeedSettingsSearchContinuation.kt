package unnamed

import android.app.Application
import androidx.lifecycle.MutableLiveData

// Body of the coroutine started by the feed settings search task.
@Suppress("UNCHECKED_CAST")
internal suspend fun FeedSettingsViewLaunchingTimerTask.search() {
    viewModel.getLoadingEvents().postValue(true)
    val manager = FeedSettingsViewModel.filterManagerOf(viewModel)
    val result = manager.fetchFilterDetails(key, value)
    when (result) {
        is Result.Success -> {
            // Results from a cancelled search are dropped, but loading is still cleared.
            if (!viewModel.searchCancelled) {
                (viewModel.getSearchResults() as MutableLiveData<Any?>).postValue(result.value)
            }
            viewModel.getLoadingEvents().postValue(false)
        }
        is Result.Failure -> {
            // Failure also clears loading, so the indicator never stays on.
            Formatter.showMessage(viewModel.getApplication<Application>(), result.message)
            viewModel.getLoadingEvents().postValue(false)
        }
    }
}
