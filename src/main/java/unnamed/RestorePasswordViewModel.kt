package unnamed

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The restore-password screen of the sign-in flow: asks the server to mail a new password
 * and shows the outcome in a dialog. Back returns to the welcome screen.
 */
class RestorePasswordViewModel(application: Application) : BaseViewModel(application) {

    val connectivityRepository: ConnectivityRepository = ServiceLocator.getRepository()
    val requestRunner = RequestRunner(ServiceLocator.getComponent().getApi(), SessionManager.getResourceManager())
    val dialogOptions = MutableLiveData<DialogOptions>()

    fun getStatus(): MutableLiveData<DialogOptions> = dialogOptions

    override fun getBackHandler(): (() -> Unit)? = { back() }

    fun back() {
        connectivityRepository.callback?.navigate(LoginViewModel.WELCOME)
    }

    fun restore(email: String) {
        viewModelScope.launch { RestorePasswordCoroutine(this@RestorePasswordViewModel, email).run() }
    }

    /** The mail went out: on to the e-mail sign-in. */
    fun onDialogConfirmed() {
        connectivityRepository.callback?.navigate(LoginViewModel.SIGN_IN)
    }
}
