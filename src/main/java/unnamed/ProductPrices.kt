package unnamed

/** What 3, 6 and 12 months cost at the one-month price, for the saving shown beside each plan. */
data class ProductPrices(val threeMonthsPrice: String, val sixMonthsPrice: String, val twelveMonthsPrice: String)
