package unnamed

/** The subscription screen's plans: the mobile card and the PRO plans; [showPlans] opens on the mobile card. */
data class PlanState(
    val showPlans: Boolean,
    @JvmField val primaryPlans: SubscriptionMobileUiModel,
    @JvmField val secondaryPlans: PlanList
) {
    fun isFirstTab(): Boolean = showPlans
}
