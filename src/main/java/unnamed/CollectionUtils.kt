/*
 * Static, Java-callable helpers that copy, sort, deduplicate and join iterables. toList, toSet and
 * sortedWith first check for a Collection, so they can branch on its known size without iterating;
 * plain iterables are copied through toMutableList or toCollection and then trimmed. Empty and
 * one-element results come back as shared empty or singleton collections, and larger ones as fresh
 * copies.
 */
package unnamed

import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.LinkedHashSet
import java.util.NoSuchElementException

open class CollectionUtils : CollectionUtilsBase() {

    companion object {

        @JvmStatic
        fun <T> indexOf(list: List<T>, element: T): Int = list.indexOf(element)

        @JvmStatic
        fun <T> toMutableList(iterable: Iterable<T>): MutableList<T> {
            // A Collection is copied in one step through ArrayList's copy constructor; any other
            // iterable is added element by element.
            if (iterable is Collection<T>) {
                return ArrayList(iterable)
            }
            return toCollection(iterable, ArrayList<T>())
        }

        @JvmStatic
        fun <T, C : MutableCollection<in T>> toCollection(iterable: Iterable<T>, destination: C): C {
            for (item in iterable) {
                destination.add(item)
            }
            return destination
        }

        @JvmStatic
        fun <T> toList(iterable: Iterable<T>): List<T> {
            if (iterable is Collection<T>) {
                return when (iterable.size) {
                    0 -> kotlin.collections.emptyList()
                    // A List is read by index, which avoids creating an iterator for the single
                    // element.
                    1 -> Collections.singletonList(if (iterable is List<T>) iterable[0] else iterable.iterator().next())
                    else -> ArrayList(iterable)
                }
            }
            // The size of a plain iterable is unknown until it has been copied, so the copy comes
            // first and is then replaced by the empty or singleton form.
            var list: List<T> = toMutableList(iterable)
            when (list.size) {
                0 -> list = kotlin.collections.emptyList()
                1 -> list = Collections.singletonList(list[0])
            }
            return list
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> sortedWith(iterable: Iterable<T>, comparator: Comparator<in T>): List<T> {
            if (iterable is Collection<T>) {
                if (iterable.size <= 1) {
                    return toList(iterable)
                }
                // The unchecked cast works because generic arrays are erased at runtime, and
                // Arrays.sort with a comparator is stable, so equal elements keep their input
                // order.
                val array = iterable.toTypedArray<Any?>() as Array<T>
                if (array.size > 1) {
                    Arrays.sort(array, comparator)
                }
                return array.asList()
            }
            // A plain iterable is sorted in place inside its own mutable copy, and that copy is
            // returned.
            val list = toMutableList(iterable)
            if (list.size > 1) {
                Collections.sort(list, comparator)
            }
            return list
        }

        @JvmStatic
        fun <T> last(list: List<T>): T {
            if (list.isEmpty()) {
                throw NoSuchElementException("List is empty.")
            }
            return list[list.size - 1]
        }

        @JvmStatic
        fun <T> toSet(iterable: Iterable<T>): Set<T> {
            if (iterable is Collection<T>) {
                return when (iterable.size) {
                    0 -> kotlin.collections.emptySet()
                    1 -> Collections.singleton(if (iterable is List<T>) iterable[0] else iterable.iterator().next())
                    else -> toCollection(iterable, LinkedHashSet<T>(capacityFor(iterable.size)))
                }
            }
            var set: Set<T> = toCollection(iterable, LinkedHashSet<T>())
            // The size is checked after deduplication, so an iterable yielding a, a ends up as a
            // singleton.
            when (set.size) {
                0 -> set = kotlin.collections.emptySet()
                1 -> set = Collections.singleton(set.iterator().next())
            }
            return set
        }

        @JvmStatic
        fun <T> emptyList(): List<T> = kotlin.collections.emptyList()

        @JvmStatic
        fun <T> listOf(vararg elements: T): List<T> =
            if (elements.size > 0) elements.asList() else kotlin.collections.emptyList()

        @JvmStatic
        fun throwIndexOverflow(): Nothing {
            // The Nothing return type lets callers use this call as an expression on any branch.
            throw ArithmeticException("Index overflow has happened.")
        }

        @JvmStatic
        fun <T> joinToString(
            iterable: Iterable<T>,
            separator: CharSequence = ", ",
            prefix: CharSequence = "",
            postfix: CharSequence = "",
            limit: Int = -1,
            truncated: CharSequence = "...",
            transform: ((T) -> CharSequence)? = null
        ): String {
            val builder = StringBuilder()
            builder.append(prefix)
            var count = 0
            for (element in iterable) {
                // The separator is appended before the limit check. With limit 2 over [a, b, c],
                // count reaches 3, ", " is added and the loop breaks, so the result is "a, b,
                // ...". A negative limit never truncates.
                if (++count > 1) {
                    builder.append(separator)
                }
                if (limit >= 0 && count > limit) {
                    break
                }
                builder.appendItem(element, transform)
            }
            if (limit >= 0 && count > limit) {
                builder.append(truncated)
            }
            builder.append(postfix)
            return builder.toString()
        }
    }
}
