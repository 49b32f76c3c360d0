package unnamed

/*
 * The signed-in user's profile arrives as a ModelPayload (api2/profileEdit/getMain); the profile
 * screens read its fields under these names.
 */

/** The display name. */
val ModelPayload.name: String get() = author ?: ""

val ModelPayload.userName: String get() = author ?: ""

/** The account's login, which is its e-mail address. */
val ModelPayload.login: String get() = subtitle ?: ""

val ModelPayload.email: String get() = subtitle ?: ""

/** Ids of the chosen sub-styles (favourite genres). */
val ModelPayload.styles: List<String> get() = tags ?: emptyList()

/** Ids of the chosen jobs. */
val ModelPayload.jobs: Set<String> get() = extras?.keys ?: emptySet()
