package unnamed

/**
 * The outcome of a sign-in, registration or password step: Loading when it went through (the next
 * screen loads), Failed with the message to show, if any.
 */
sealed class Result3 {
    object Loading : Result3()
    data class Failed(val message: String? = null) : Result3()
}
