package unnamed

/**
 * The answer of the sign-in, registration and profile calls: its status ("ok" or not), the message
 * or error to show, and the value it carries (a token, under the name the call uses).
 */
data class LoginResponse(
    val status: String = "",
    val message: String? = null,
    val error: String? = null,
    val result: String = "",
    val data: String = "",
    val value: String = ""
)
