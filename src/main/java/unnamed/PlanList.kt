package unnamed

/** The PRO tab: the status lines, the PRO features and the plans of 1, 3, 6 and 12 months. */
data class PlanList(
    val currentStatus: String,
    val subTitle: String,
    val subTitleColor: String,
    val features: List<FeatureItem>,
    val plans: List<PlanOption>
)
