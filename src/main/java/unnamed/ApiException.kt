package unnamed

/** The server answered with an error message for the user. */
class ApiException(message: String?) : Exception(message)
