/*
 * Posts a loading state, fetches with the access token, then sets done, or an error with the
 * failure message or a generic fallback.
 */
package unnamed

import mix.mixupload.R

suspend fun LoginViewModel.loginFacebook(accessToken: String) {
        loadingEvents.postValue(LoginState2.Loading.INSTANCE)
        val result = repository.fetchByKey(accessToken, context = getApplication())
        if (result == Result3.Success) loadingEvents.value =
            LoginState2.Done.INSTANCE
        else if (result is Result3.Failed) loadingEvents.value =
            LoginState2.Error(result.message
                ?: getString(R.string.generic_error_message))
    }
