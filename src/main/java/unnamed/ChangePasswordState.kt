package unnamed

/** What the change-password screen shows: field errors from the local checks, or none. */
sealed class ChangePasswordState {
    data class Error(
        @JvmField val oldPasswordError: String?,
        @JvmField val newPasswordError: String?,
        @JvmField val confirmPasswordError: String?
    ) : ChangePasswordState()

    object Cleared : ChangePasswordState()
}

/** The request that changes the password: sent, done, or refused with a message. */
sealed class PasswordChangeState : ChangePasswordState() {
    object Loading : PasswordChangeState()

    object Success : PasswordChangeState()

    data class Error(@JvmField val error: String?) : PasswordChangeState()
}
