package unnamed

/**
 * A feed filter tab, or an artist, label or user that the feed can be filtered by.
 */
data class FilterItem(val id: String, val name: String, var selected: Boolean = false)
