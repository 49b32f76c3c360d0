package unnamed

/** A move of the sign-in screens to another screen, by its name, with or without animations. */
data class NavigationEvent(
    @JvmField val screen: String,
    @JvmField val animated: Boolean = false,
    @JvmField val enterAnim: Int = 0,
    @JvmField val exitAnim: Int = 0
)
