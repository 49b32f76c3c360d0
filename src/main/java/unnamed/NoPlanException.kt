package unnamed

/** The user has no premium plan. */
class NoPlanException : Exception()
