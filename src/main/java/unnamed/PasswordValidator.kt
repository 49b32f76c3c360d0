package unnamed

/** The local check of a password before it is sent: long enough. */
class PasswordValidator {

    fun isValid(password: String?): Boolean = password != null && password.length >= MIN_LENGTH

    companion object {
        const val MIN_LENGTH = 6
    }
}
