package unnamed

import android.app.Application
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mix.mixupload.R

/**
 * The e-mail sign-in screen: checks the fields, signs in through the shared sign-in interactor and
 * posts the states that LoginEventObserver shows. Back returns to the welcome screen.
 */
class SignInViewModel(application: Application) : BaseViewModel(application) {

    val connectivityRepository: ConnectivityRepository = ServiceLocator.getRepository()
    val states = MutableLiveData<LoginState2>()

    fun getLoginEvent(): MutableLiveData<LoginState2> = states

    override fun getBackHandler(): (() -> Unit)? = PlayerReleaseCallback(this)

    /** Back to the welcome screen. */
    fun releasePlayer() {
        connectivityRepository.callback?.navigate(LoginViewModel.WELCOME)
    }

    fun openRestorePassword() {
        connectivityRepository.callback?.navigate(LoginViewModel.RESTORE_PASSWORD)
    }

    /** An empty or malformed field shows its error without a call. */
    fun login(email: String, password: String) {
        val loginError = when {
            email.isEmpty() -> getString(R.string.login_empty_error)
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> getString(R.string.login_invalid_error)
            else -> null
        }
        val passwordError = if (password.isEmpty()) getString(R.string.password_empty_error) else null
        if (loginError != null || passwordError != null) {
            states.value = LoginState2.ErrorInput(loginError, passwordError)
            return
        }
        viewModelScope.launch { loginInternal(email, password) }
    }
}
