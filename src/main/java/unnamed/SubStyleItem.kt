package unnamed

/**
 * A sub style of the feed settings and whether it is chosen.
 */
data class SubStyleItem(val id: String, val name: String?, var isSelected: Boolean)
