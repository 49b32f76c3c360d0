/*
 * Sends an access token, user id and email to the login repository and reports Loading, then Done,
 * or Error through loadingEvents, using a generic message when the failure has none.
 */
package unnamed

import android.app.Application
import mix.mixupload.R

class LoginVkCoroutine(
    private val viewModel: LoginViewModel,
    private val accessToken: String,
    private val userId: String,
    private val email: String
) {

    suspend operator fun invoke() {
        // Set directly rather than posted, so invoke must start on the main thread.
        viewModel.loadingEvents.value = LoginState2.Loading.INSTANCE
        val application = viewModel.getApplication<Application>()
        when (val response = viewModel.repository.fetchWithExtras(accessToken, userId, email, application)) {
            Result3.Success -> viewModel.loadingEvents.postValue(LoginState2.Done.INSTANCE)
            is Result3.Failed -> {
                val message = response.message ?: viewModel.getString(R.string.generic_error_message)
                viewModel.loadingEvents.postValue(LoginState2.Error(message))
            }
        }
    }
}
