package unnamed

import mix.mixupload.data.login.dto.AuthResponseDTO

/**
 * The outcome of restoring a session with the saved token: the account's data, a refusal of the
 * token (Failure), or an error with its message.
 */
abstract class AuthResult {
    data class Success(val response: AuthResponseDTO?) : AuthResult()
    object Failure : AuthResult()
    data class Error(val message: String?) : AuthResult()
}
