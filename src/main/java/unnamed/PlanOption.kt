package unnamed

/**
 * One PRO plan of [id] months: the purchase button's text ([title]) and state, the line under it,
 * its period and discount, its price, and its cost at the monthly price with the saving
 * ([monthlyPrice], [monthlyPeriod]). [isInCurrentPlan] marks the plan shown first.
 */
data class PlanOption(
    val id: Int,
    val title: String,
    val enabled: Boolean,
    val subTitle: String?,
    val subscriptionPeriod: String,
    val discount: String,
    val price: String,
    val pricePeriod: String,
    val monthlyPrice: String?,
    val monthlyPeriod: String?,
    val isInCurrentPlan: Boolean
)
