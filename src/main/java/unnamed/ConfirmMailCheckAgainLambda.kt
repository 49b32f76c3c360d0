/*
 * Re-checks mail confirmation with the loading flag on; success routes onward, and failure posts
 * the error to emailState.
 */
package unnamed

import mix.mixupload.presentation.login.ConfirmMailActivity

suspend fun checkAgain(
  viewModel: ConfirmMailViewModel,
  activity: ConfirmMailActivity,
) {
  viewModel.loadingState.value = true

  val result = viewModel.sessionRepository.checkAgain(ConfirmMailViewModel.getApplication(viewModel))

  // The loading flag is cleared in both branches, and on success before routing.
  when (result) {
    is Result2.Success<*> -> {
      viewModel. loadingState.postValue(false)
      viewModel.routeAfterConfirm(activity)
    }

    is Result2.Failure -> {
      viewModel.emailState.postValue(result.error)
      viewModel.loadingState.postValue(false)
    }
  }
}
