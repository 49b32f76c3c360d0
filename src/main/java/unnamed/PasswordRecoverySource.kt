package unnamed

/** Asks the server to mail a new password; the e-mail goes in the call's token field. */
class PasswordRecoverySource(private val service: AuthService) {

    /** True when the mail went out; a refusal with a message throws [ApiErrorException]. */
    suspend fun verify(email: String, json: String): Boolean {
        SessionManager.ensureOnline()
        val response = service.recoverPassword("api2/restore_password", email, json).await()
        if (response.status.equals("ok", ignoreCase = true)) {
            return true
        }
        if (!response.message.isNullOrEmpty()) {
            throw ApiErrorException(response.message)
        }
        return false
    }
}
