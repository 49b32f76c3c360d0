package unnamed

/**
 * A profile screen waiting for a friend-status change to land: refreshed once it has, then let go.
 */
object PendingProfile {
    @JvmField
    var listener: Any? = null
}
