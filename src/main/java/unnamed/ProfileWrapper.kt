package unnamed

/**
 * The profile screen held by PendingProfile.
 */
class ProfileWrapper(val profile: ProfileViewModel)
