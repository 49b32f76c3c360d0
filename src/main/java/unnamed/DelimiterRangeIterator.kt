/*
 * Splits the source's input into index ranges between delimiter matches, one range at a time.
 * hasNext and next call computeNext only while state is -1, and next resets state to -1 after
 * handing out a range, so each range is computed once however often hasNext is called. startIndex
 * marks where the current piece begins and nextSearchIndex where the next search starts; -1 there
 * means the last piece has already been produced.
 */
package unnamed

import java.util.NoSuchElementException
import kotlin.Pair as ValuePair
import kotlin.TypeCastException as TypeCastError
import kotlin.ranges.IntRange as IntegerRange

class DelimiterRangeIterator(@JvmField val source: DelimitedRanges) : Iterator<IntegerRange> {

    @JvmField var currentRange: IntegerRange? = null

    // Number of ranges produced so far, checked against the source's limit.
    @JvmField var counter: Int = 0

    // -1: not computed yet, 0: exhausted, 1: a range is ready.
    @JvmField var state: Int = -1

    @JvmField var startIndex: Int = source.startIndex.coerceIn(0, source.input.length)

    @JvmField var nextSearchIndex: Int = startIndex

    fun computeNext() {
        if (this.nextSearchIndex < 0) {
            this.state = 0
            this.currentRange = null
        } else {
            val limit = this.source.limit
            // With a positive limit, searching stops once limit-1 ranges have been cut. For
            // example, limit 2 on "a,b,c" gives 0..0 and then the whole rest as 2..4. The counter
            // does not move at all when limit is 0 or less.
            if ((limit <= 0 || ++this.counter < limit) && this.nextSearchIndex <= this.source.input.length) {
                val nextMatch = this.source.nextMatch.invoke(this.source.input, this.nextSearchIndex) as ValuePair<*, *>?
                if (nextMatch == null) {
                    this.currentRange = IntegerRange(this.startIndex, this.source.input.lastIndex)
                    this.nextSearchIndex = -1
                } else {
                    val intValue = (nextMatch.first as Number).toInt()
                    val intValue2 = (nextMatch.second as Number).toInt()
                    this.currentRange = if (intValue <= Int.MIN_VALUE) {
                        IntegerRange.EMPTY
                    } else {
                        IntegerRange(this.startIndex, intValue - 1)
                    }
                    this.startIndex = intValue + intValue2
                    // A zero-length match moves the search one position further, so the same spot
                    // cannot match again.
                    this.nextSearchIndex = this.startIndex + (if (intValue2 == 0) 1 else 0)
                }
                this.state = 1
                return
            }
            this.currentRange = IntegerRange(this.startIndex, this.source.input.lastIndex)
            this.nextSearchIndex = -1
            this.state = 1
        }
    }

    override fun hasNext(): Boolean {
        if (this.state == -1) {
            computeNext()
        }
        return this.state == 1
    }

    override fun next(): IntegerRange {
        if (this.state == -1) {
            computeNext()
        }
        if (this.state != 0) {
            val intRange = this.currentRange
            if (intRange != null) {
                this.currentRange = null
                this.state = -1
                return intRange
            }
            throw TypeCastError("null cannot be cast to non-null type kotlin.ranges.IntRange")
        }
        throw NoSuchElementException()
    }
}
