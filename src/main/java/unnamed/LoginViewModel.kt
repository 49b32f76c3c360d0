/*
 * Holds the login activity's state across recreation: the current screen name, navigation events
 * that carry a screen and its slide animations, loading states and error text. init makes the
 * model the repository's callback. On a fresh start it shows the welcome screen with loading on
 * while LoginInitLambda runs. The Google, Facebook and VK sign-ins each run in viewModelScope, so
 * they end when the model is cleared.
 */
package unnamed

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.launch
import mix.mixupload.R
import mix.mixupload.presentation.login.LoginActivity

/**
 * The sign-in activity's state: which screen it shows, the loading state of the sign-in calls and
 * the errors to show. On start it restores the saved session; the sign-in with Google,
 * Facebook and VK goes through [repository].
 */
class LoginViewModel(application: Application) : BaseViewModel2(application) {

    val repository: ConnectivityRepository = ServiceLocator.getRepository()
    val loadingEvents = MutableLiveData<LoginState2>()
    private val navigationEvents = MutableLiveData<NavigationEvent>()
    private val errors = MutableLiveData<String>()
    /**
     * Changed only by setCurrentScreen. saveState writes it so that a recreated activity reopens
     * the same screen instead of welcome.
     */
    private var currentScreen = WELCOME

    fun getNavigationEvents(): MutableLiveData<NavigationEvent> = navigationEvents

    fun getErrors(): MutableLiveData<String> = errors

    /**
     * Returns the same live data as getErrors, so observers of either one see each message.
     */
    fun errorMessage(): MutableLiveData<String> = errors

    fun setCurrentScreen(screen: String) {
        currentScreen = screen
    }

    /** Shows the saved screen after a recreation; on a fresh start tries the saved session. */
    fun init(savedState: Bundle?, activity: LoginActivity) {
        repository.callback = this
        val saved = savedState?.getString(SCREEN_KEY)
        if (saved != null) {
            // A restored screen returns before the loading state and the session coroutine, so
            // neither of them runs again after a recreation.
            navigationEvents.value = NavigationEvent(saved)
            return
        }
        navigationEvents.value = NavigationEvent(WELCOME)
        loadingEvents.value = LoginState2.Loading.INSTANCE
        viewModelScope.launch { LoginInitLambda(this@LoginViewModel, activity)() }
    }

    fun saveState(outState: Bundle) {
        outState.putString(SCREEN_KEY, currentScreen)
    }

    fun hideLoading() {
        // postValue lets this be called off the main thread, while the other setters assign value
        // directly and so must run on it.
        loadingEvents.postValue(LoginState2.Idle.INSTANCE)
    }

    fun navigate(screen: String) {
        navigationEvents.value = NavigationEvent(screen, true, R.anim.slide_in_right, R.anim.slide_out_left)
    }

    fun handleSignInTask(task: Task<GoogleSignInAccount>) {
        if (task.isSuccessful) {
            val account = task.result
            viewModelScope.launch { LoginGoogleCoroutine(this@LoginViewModel, account)() }
        } else {
            // A failed task with no exception, or one whose exception has no message, falls back
            // to the generic error text.
            errors.value = task.exception?.message ?: getString(R.string.generic_error_message)
        }
    }

    fun loginWithFacebook(accessToken: String) {
        viewModelScope.launch { loginFacebook(accessToken) }
    }

    fun loginWithVk(accessToken: String, userId: String, email: String) {
        viewModelScope.launch { LoginVkCoroutine(this@LoginViewModel, accessToken, userId, email)() }
    }

    companion object {
        const val WELCOME = "welcome"
        const val SIGN_IN = "sign in"
        const val REGISTRATION = "registration"
        const val RESTORE_PASSWORD = "restore password"
        private const val SCREEN_KEY = "LOGIN_SCREEN"
    }
}
