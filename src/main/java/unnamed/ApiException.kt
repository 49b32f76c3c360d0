package unnamed

/** The server answered with an error message for the user: ApiErrorException, under the name some callers use. */
typealias ApiException = ApiErrorException
