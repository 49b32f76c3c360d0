package unnamed

/** The names of the user's favourite genres, as the profile screen lists them. */
class GenresPayload(names: List<String>) : ArrayList<String>(names)
