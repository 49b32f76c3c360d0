package unnamed

/** The server's answer was not successful and said nothing the user could be shown. */
class ApiUnknownException : Exception()
