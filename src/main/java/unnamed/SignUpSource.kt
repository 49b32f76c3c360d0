package unnamed

/** The registration source that AuthRepository2 is given. */
class SignUpSource
