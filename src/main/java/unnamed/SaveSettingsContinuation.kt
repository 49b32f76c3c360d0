package unnamed

import java.util.ArrayList

// Body of the coroutine that saves the changed notification settings.
internal suspend fun NotificationsViewModel.saveNewSettings(settings: ArrayList<NotificationSetting>) {
    lastOperation = true
    // Set synchronously before the request suspends; the outcome arrives later through postValue.
    events.value = LoadState.Loading.INSTANCE

    val repo = repository
    when (val result = repo.saveSettings(settings)) {
        is Result2.Success -> events.postValue(LoadState.Saved.INSTANCE)
        is Result2.Failure -> events.postValue(LoadState.Error(result.error))
    }
}
