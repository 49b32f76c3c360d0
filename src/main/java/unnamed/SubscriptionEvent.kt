package unnamed

/** What the subscription screen shows: loading, nothing, the plans, or an error. */
sealed class SubscriptionEvent {
    object Loading : SubscriptionEvent()
    object Empty : SubscriptionEvent()
    data class Loaded(@JvmField val plan: PlanState) : SubscriptionEvent()
    data class Failed(@JvmField val message: String?) : SubscriptionEvent()
}
