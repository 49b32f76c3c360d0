package unnamed

/**
 * The outcome of a sign-in, registration or password step: Success when it went through (the next
 * screen loads), Failed with the message to show, if any.
 */
sealed class Result3 {
    object Success : Result3()
    data class Failed(val message: String? = null) : Result3()
}
