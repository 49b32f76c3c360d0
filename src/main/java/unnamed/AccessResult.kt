package unnamed

/** How a purchase attempt ended: bought, no plan, or the message of what went wrong. */
sealed class AccessResult {
    object Granted : AccessResult()
    object NoPlan : AccessResult()
    data class Error(val message: String) : AccessResult()
}
