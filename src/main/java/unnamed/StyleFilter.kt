package unnamed

/**
 * A style as a filter: state 0 not chosen, 1 some of its sub styles chosen, 2 chosen whole.
 */
data class StyleFilter(val id: String, val name: String?, var state: Int)
