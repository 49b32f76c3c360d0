/*
 * Requests a link from the session repository and posts each outcome to view model state.
 */
package unnamed

class SendLinkCoroutine(private val viewModel: ConfirmMailViewModel) {

	suspend operator fun invoke() {
		when (val result = viewModel.sessionRepository.sendLink()) {
			is Result2.Success<*> -> viewModel.errorState.postValue(true)
			is Result2.Failure -> viewModel.emailState.postValue(result.error)
		}
	}

}
