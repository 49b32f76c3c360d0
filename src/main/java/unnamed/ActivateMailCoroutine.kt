/*
 * Activates the user's mail through the session repository and acts on the Result2. Success turns
 * loading off, opens MainActivity, and finishes the confirm activity. It then unhooks the login
 * and sign-up callbacks and nulls the ServiceLocator component's fields and the component itself.
 * Failure resets hasNavigated, posts the error to emailState and sets mailSent.
 */
package unnamed

import mix.mixupload.presentation.login.ConfirmMailActivity
import mix.mixupload.presentation.main.MainActivity

class ActivateMailCoroutine(private val viewModel: ConfirmMailViewModel, private val activity: ConfirmMailActivity) {
    suspend fun invokeSuspend() {
        // The value setter, not postValue, is used here, so this must run on the main thread;
        // hasNavigated stays true unless activation fails.
        viewModel.loadingState.value = true
        viewModel.hasNavigated = true
        val result = viewModel.sessionRepository.activateMail()
        if (result is Result2.Success<*>) {
            viewModel.loadingState.postValue(false)
            activity.startActivity(
                MainActivity.createIntent(
                    ConfirmMailViewModel.getApplication(viewModel)
                )
            )
            activity.finish()
            // Release the session-scoped components
            val component = ServiceLocator.component
            if (component != null) {
                val loginInteractor = component.loginInteractor
                if (loginInteractor != null) {
                    // The callback is cleared before the field is nulled, so the interactor no
                    // longer refers back to its caller.
                    loginInteractor.callback = null
                }
                component.loginInteractor = null
                component.connectivityRepository = null
                component.authRepository = null
                val signUpInteractor = component.signUpInteractor
                if (signUpInteractor != null) {
                    signUpInteractor.callback = null
                }
                component.signUpInteractor = null
            }
            ServiceLocator.component = null
        } else if (result is Result2.Failure) {
            viewModel.hasNavigated = false
            viewModel.loadingState.postValue(false)
            viewModel.emailState.postValue(result.error)
            viewModel.mailSent = true
        }
    }
}
