/*
 * Loads notification settings: the loading state is set synchronously, then success rebuilds both
 * lists and posts the data, while failure posts the error.
 */
package unnamed

import java.util.ArrayList

// Body of the coroutine that loads the notification settings.
internal suspend fun NotificationsViewModel.fetchNotifications() {
    events.value = LoadState.Loading.INSTANCE
    val result = repository.getNotifications()
    when (result) {
        is Result2.Success -> {
            // New lists replace the old ones, so reloading does not duplicate entries.
            notifications = ArrayList()
            notifications.addAll(result.data)
            notificationIds = ArrayList()
            notificationIds.addAll(buildKeys(notifications))
            events.postValue(LoadState.Success(result.data))
        }
        is Result2.Failure -> {
            events.postValue(LoadState.Error(result.error))
        }
    }
}
