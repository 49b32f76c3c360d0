package unnamed

/** A sub-style offered as a favourite genre; title is set on the first sub-style of each group. */
data class StyleItem(val title: String?, val key: String, val name: String?, var selected: Boolean)
