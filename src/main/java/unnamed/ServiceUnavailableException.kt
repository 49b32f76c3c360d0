package unnamed

/** The service did not answer as expected: ApiUnknownException, under the name some callers use. */
typealias ServiceUnavailableException = ApiUnknownException
