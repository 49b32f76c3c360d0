package unnamed

/** The user closed the store's purchase dialog. */
class UserCancelledException : Exception()
