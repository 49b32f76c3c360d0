package unnamed

/** Parent of the CollectionUtils facade, as the stdlib's collection facades chain one to another. */
open class CollectionUtilsBase

/** kotlin.collections' internal mapCapacity: a hash capacity that holds expectedSize without rehashing. */
fun capacityFor(expectedSize: Int): Int = when {
    expectedSize < 0 -> throw IllegalArgumentException("capacity must be non-negative")
    expectedSize < 3 -> expectedSize + 1
    expectedSize < (1 shl (Int.SIZE_BITS - 2)) -> ((expectedSize / 0.75F) + 1.0F).toInt()
    else -> Int.MAX_VALUE
}

/** kotlin.text's internal appendElement, used by joinToString. */
fun <T> StringBuilder.appendItem(element: T, transform: ((T) -> CharSequence)?) {
    when {
        transform != null -> append(transform(element))
        element is CharSequence? -> append(element)
        element is Char -> append(element)
        else -> append(element.toString())
    }
}
