/*
 * Runs a password change in the view model's scope, publishing Loading, then Success or an Error
 * carrying the failure from the navigator's result.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun ChangePasswordViewModel.changePasswordInternal(oldPassword: String, newPassword: String) = viewModelScope.launch {
    state.value = PasswordChangeState.Loading
    val result = navigator.changePassword(oldPassword,newPassword)
    if (result is Result2.Success<Unit>) {
        state.postValue(PasswordChangeState.Success)
    } else if (result is Result2.Failure) {
        state.postValue(PasswordChangeState.Error(result.error))
    }
}
