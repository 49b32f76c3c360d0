package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The country search that LocationViewModel debounces. */
fun countrySuggestionsBlock(viewModel: LocationViewModel): suspend CoroutineScope.() -> Unit =
    { CountrySuggestionsCoroutine2(viewModel).invoke() }

/** The city search that LocationViewModel debounces. */
fun citySuggestionsBlock(viewModel: LocationViewModel): suspend CoroutineScope.() -> Unit =
    { viewModel.getCitySuggestions() }

/** Saves the chosen country and city in the view model's scope. */
fun launchSaveLocation(viewModel: LocationViewModel): Job =
    viewModel.viewModelScope.launch { SaveLocationTask(viewModel).run() }
