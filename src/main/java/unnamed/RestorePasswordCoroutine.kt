/*
 * Sends a password recovery request for email through requestRunner and reports the outcome in
 * dialogOptions.
 */
package unnamed

import mix.mixupload.R

class RestorePasswordCoroutine(
    private val viewModel: RestorePasswordViewModel,
    private val email: String
) {

    suspend fun run() {
        // Uses value rather than postValue, so this line must run on the main thread; the later
        // results are posted.
        viewModel.dialogOptions.value = DialogOptions.Loading

        when (val requestOutcome = viewModel.requestRunner.request(email)) {
            Result3.Success -> {
                viewModel.dialogOptions.postValue(
                    DialogOptions.Message2(viewModel.getString(R.string.password_recovered_message)))
            }
            is Result3.Failed -> {
                // A failure without a message falls back to the generic error text.
                viewModel.dialogOptions.postValue(
                    DialogOptions.Error(requestOutcome.message
                        ?: viewModel.getString(R.string.generic_error_message)))
            }
        }
    }

}
