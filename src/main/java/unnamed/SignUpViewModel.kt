/*
 * Checks the registration form and, when it passes, runs SignUpCoroutine in the view model's
 * scope; a failed check is posted as SignUpState.Error on events.
 */
package unnamed

import android.app.Application
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mix.mixupload.R

/**
 * Registration with e-mail and password: the terms must be accepted, the e-mail valid and the two
 * passwords the same; then the account is created and its session restored (SignUpCoroutine).
 */
class SignUpViewModel(application: Application) : BaseViewModel(application) {

    val events = MutableLiveData<SignUpState>()
    val connectivityLoader: ConnectivityResultLoader

    init {
        // The interactor is cached on the component, so every SignUpViewModel after the first
        // reuses the one built from the component's API and the session's resource manager.
        val component = ServiceLocator.getComponent()
        connectivityLoader = component.signUpInteractor
            ?: ConnectivityResultLoader(component.getApi(), SessionManager.getResourceManager()).also { component.signUpInteractor = it }
    }

    fun getLoadingState(): MutableLiveData<SignUpState> = events

    override fun getBackHandler(): (() -> Unit)? = { back() }

    fun back() {
        ServiceLocator.getRepository().callback?.navigate(LoginViewModel.WELCOME)
    }

    fun signUp(email: String, password: String, passwordRepeat: String, termsAccepted: Boolean) {
        // Checks run in order and only the first failure is reported: with the terms unchecked and
        // a bad e-mail, only the terms message shows.
        val error = when {
            !termsAccepted -> getString(R.string.accept_terms_and_policy)
            // An empty e-mail fails the pattern too, so it gets the invalid-format message rather
            // than an empty-field one.
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> getString(R.string.login_invalid_error)
            password.isEmpty() -> getString(R.string.password_empty_error)
            password != passwordRepeat -> getString(R.string.passwords_mismatch_message)
            else -> null
        }
        if (error != null) {
            events.value = SignUpState.Error(error)
            return
        }
        viewModelScope.launch { SignUpCoroutine(this@SignUpViewModel, email, password).invokeSuspend() }
    }
}
