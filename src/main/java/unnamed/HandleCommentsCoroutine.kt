/*
 * Runs an injected comment loader and reports the outcome through the view model's LiveData flags.
 * Loading is raised first; on success the follow state and loaded data are posted, and on failure
 * an empty list and the error flag.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

class HandleCommentsCoroutine(
	private val viewModel: TrackViewModel,
	private val loader: suspend () -> Result2<*>,
	private val isLoggedIn: Boolean,
) {
	suspend operator fun invoke() {
		// The error and loaded flags are reset first so that no state from a previous load stays
		// visible while this one runs.
		viewModel.errorData.postValue(false)
		viewModel.loadingData.postValue(true)
		viewModel.loadedData.postValue(false)

		when (val result = loader()) {
			is Result2.Success -> {
				viewModel.followData.postValue(isLoggedIn)
				viewModel.loadingData.postValue(false)
				viewModel.loadedData.postValue(true)
				(viewModel.commentsData as MutableLiveData<Any?>).postValue(result.data)
			}

			is Result2.Failure -> {
				viewModel.loadingData.postValue(false)
				viewModel.commentsData.postValue(emptyList())
				viewModel.errorData.postValue(true)
			}

			else -> {}
		}

	}

}
