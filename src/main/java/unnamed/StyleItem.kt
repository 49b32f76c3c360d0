package unnamed

/** The same favourite-genre row under the names the genre screens use. */
typealias GenreItem = StyleItem
typealias Genre = StyleItem

/** A sub-style offered as a favourite genre; title is set on the first sub-style of each group. */
data class StyleItem(val title: String?, val key: String, val name: String?, var selected: Boolean) {

    val id: String
        get() = key

    val isSelected: Boolean
        get() = selected
}
