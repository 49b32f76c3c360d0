package unnamed

/**
 * Orders (code, name) pairs by name, ignoring case.
 */
class CountryComparator : Comparator<Pair<String, String>> {
    override fun compare(a: Pair<String, String>, b: Pair<String, String>): Int =
        a.second.compareTo(b.second, true)
}
