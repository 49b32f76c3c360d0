package unnamed

/**
 * A feed filter tab, or an artist, label or user that the feed can be filtered by.
 */
data class FilterItem(@JvmField val id: String, @JvmField val name: String, @JvmField var selected: Boolean = false)
