package unnamed

import mix.mixupload.R

suspend fun LoginViewModel.loginFacebook(accessToken: String) {
        state.postValue(LoginState2.Idle.INSTANCE)
        val result = connectivityRepository.fetchByKey(accessToken, context = app)
        if (result == Result3.Loading) state.value =
            LoginState2.Done.INSTANCE
        else if (result is Result3.Failed) state.value =
            LoginState2.Error(result.message
                ?: getString(R.string.generic_error_message))
    }
