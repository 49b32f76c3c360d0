package unnamed

/** The server refused a request with a message for the user. */
class ApiErrorException(val errorMessage: String?) : Exception(errorMessage)
