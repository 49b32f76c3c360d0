package unnamed

/**
 * The outcome of a sign-in or registration step. Loading and Success mean that the step went
 * through; Failed and Failure carry the message to show, if any.
 */
sealed class Result3 {
    object Loading : Result3()
    object Success : Result3()
    data class Failed(val message: String? = null) : Result3()
    data class Failure(val message: String? = null) : Result3()
}
