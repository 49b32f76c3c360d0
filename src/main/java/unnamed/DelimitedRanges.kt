package unnamed

/** kotlin.text's private DelimitedRangesSequence: the index ranges of input between delimiter matches. */
class DelimitedRanges(
    @JvmField val input: CharSequence,
    @JvmField val startIndex: Int,
    @JvmField val limit: Int,
    @JvmField val nextMatch: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = DelimiterRangeIterator(this)
}
