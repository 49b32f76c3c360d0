/*
 * Requests password recovery for an email, showing a loading state and then either a recovered
 * message or the returned error.
 */
package unnamed

import mix.mixupload.R

suspend fun RecoverPasswordViewModel.restorePassword(email: String) {
    // Set directly rather than posted, so this must run on the main thread.
    messageLiveData.value = DialogOptions.Loading
    val result: Result2<Any> = interactor.restorePassword(email)
    when (result) {
        is Result2.Success -> {
            messageLiveData.postValue(
                    DialogOptions.Message2(stringResolver.getString(R.string.password_recovered_message)))
        }
        is Result2.Failure -> {
            messageLiveData.postValue(DialogOptions.Error(result.error))
        }
    }
}
