package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.ArrayList
import unnamed.fetchNotifications as loadNotifications

/** Starts the loading of the notification settings in the view model's scope. */
fun launchFetchNotifications(viewModel: NotificationsViewModel): Job =
    viewModel.viewModelScope.launch { viewModel.loadNotifications() }

/** Starts the saving of the changed notification settings in the view model's scope. */
fun launchSaveNotifications(viewModel: NotificationsViewModel, settings: ArrayList<NotificationSetting>): Job =
    viewModel.viewModelScope.launch { viewModel.saveNewSettings(settings) }
