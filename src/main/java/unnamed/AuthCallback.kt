package unnamed

import mix.mixupload.R
import mix.mixupload.presentation.login.LoginActivity

/** Takes the VK sign-in's result to the sign-in screen's view model. */
class AuthCallback(private val activity: LoginActivity) : AuthManager.Callback {

    override fun onLogin(accessToken: String, userId: String?, email: String?) {
        activity.viewModel.loginWithVk(accessToken, userId ?: "", email ?: "")
    }

    override fun onLoginFailed() {
        activity.viewModel.errorMessage().value = activity.getString(R.string.generic_error_message)
    }
}
