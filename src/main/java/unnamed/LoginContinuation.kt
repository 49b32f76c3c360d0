package unnamed

import mix.mixupload.R

suspend fun SignInViewModel.loginInternal(username: String, password: String) {
    states.postValue(LoginState2.Loading.INSTANCE)
    val result: Result3 = connectivityRepository.fetchRequest(username, password, getApplication())
    // A Success result ends in Done; results other than Success and Failed post nothing after
    // the loading state.
    if (result == Result3.Success) {
        states.setValue(LoginState2.Done.INSTANCE)
    } else if (result is Result3.Failed) {
        val message: String? = result.message
        // A null message falls back to the generic error string.
        val errorMessage = message ?: this.getString(R.string.generic_error_message)
        states.setValue(LoginState2.Error(errorMessage))
    }
}
