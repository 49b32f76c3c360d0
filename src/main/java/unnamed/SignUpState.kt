package unnamed

/** The registration's progress: running, done, or refused with the message to show. */
sealed class SignUpState {
    object Loading : SignUpState()
    object Success : SignUpState()
    data class Error(val message: String) : SignUpState()
}
