/*
 * Runs sign-up by emitting Loading and calling the connectivity loader with the email, password
 * and application. It then emits Success or an Error carrying a message.
 */
package unnamed

import mix.mixupload.R

class SignUpCoroutine(
    private val viewModel: SignUpViewModel,
    private val email: String,
    private val password: String
) {
    suspend fun invokeSuspend() {
        viewModel.events.postValue(SignUpState.Loading)

        when (val result = viewModel.connectivityLoader.fetch(
            email,
            password,
            viewModel.getApplication()
        )) {
            // Only Result3.Success maps to Success here.
            Result3.Success -> {
                viewModel.events.setValue(SignUpState.Success)
            }
            is Result3.Failed -> {
                viewModel.events.setValue(
                    SignUpState.Error(
                        result.message ?: viewModel.getString(R.string.generic_error_message)
                    )
                )
            }
        }
    }
}
