package unnamed

import mix.mixupload.R

suspend fun LoginViewModel.loginFacebook(accessToken: String) {
        state.postValue(LoginState.Idle)
        val result = connectivityRepository.fetchByKey(accessToken, context = app)
        if (result == Result3.Loading) state.value =
            LoginState.Done
        else if (result is Result3.Failed) state.value =
            LoginState.Error(result.message
                ?: getString(R.string.generic_error_message))
    }
