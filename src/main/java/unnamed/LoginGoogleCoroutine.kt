/*
 * Runs a sign-in request for the Google account's email, reporting Loading, then Done, or Error
 * with the server message or a generic one, through loadingEvents.
 */
package unnamed

import android.app.Application
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import mix.mixupload.R

class LoginGoogleCoroutine(
    private val viewModel: LoginViewModel,
    private val account: GoogleSignInAccount
) {

    suspend operator fun invoke() {
        viewModel.loadingEvents.postValue(LoginState2.Loading.INSTANCE)
        // Throws if the account carries no email; nothing here catches it.
        val email = account.email!!
        val application = viewModel.getApplication<Application>()
        when (val response = viewModel.repository.submitRequest(email, application)) {
            Result3.Success -> viewModel.loadingEvents.postValue(LoginState2.Done.INSTANCE)
            is Result3.Failed -> {
                val message = response.message ?: viewModel.getString(R.string.generic_error_message)
                viewModel.loadingEvents.postValue(LoginState2.Error(message))
            }
        }
    }
}
