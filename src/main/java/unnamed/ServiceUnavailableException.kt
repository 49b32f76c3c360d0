package unnamed

/** The service did not answer as expected. */
class ServiceUnavailableException : Exception()
