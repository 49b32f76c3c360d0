/*
 * Holds a coroutine context as a chain in which each node keeps one element and the left context
 * that came before it, and the code takes the far end of the chain to be a single element. Lookups
 * start at the newest element and walk left, while fold visits elements oldest first. minusKey
 * rebuilds only the part of the chain it has to change. For serialization the chain is flattened
 * into an array, which is later added back onto the empty context.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Elements context consisting of a [left] and an [element].
 */
internal class CombinedContext(
        private val left: CoroutineContext,
        private val element: Element
) : CoroutineContext, Serializable {

    @Suppress("UNCHECKED_CAST")
    private fun writeReplace(): Any {
        // Will be serialized as a sequence with N Elements
        val contexts = size()
        val elementsArray = arrayOfNulls<CoroutineContext>(contexts)
        var index = 0
        // fold fills the array oldest first, so readResolve adds elements back in the same order;
        // the check confirms size() counted every slot.
        fold(Unit) { _, e -> elementsArray[index++] = e }
        check(index == contexts)
        return SerializedContext(elementsArray as Array<CoroutineContext>)
    }

    private fun size(): Int {
        var context = this
        // Starts at 2 for this node's element plus the final left element; e.g. one nested node
        // gives 3.
        var size = 2
        while (true) {
            context = context.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            // Every element of the other chain must be found here under its key with an equal
            // value; equals has already matched the sizes.
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return contains(next as Element)
            }
        }
    }

    private class SerializedContext(private val elements: Array<CoroutineContext>) : Serializable {
        private fun readResolve(): Any {
            return elements.fold(EmptyCoroutineContext, CoroutineContext::plus)
        }
    }

    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            // The newest element is checked before walking left, so it wins for its key.
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
            operation(left.fold(initial, operation), element)

    override fun minusKey(key: Key<*>): CoroutineContext {
        // When this node holds the key, the result is just left, without searching it further.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // An unchanged left keeps this same instance, and an empty remainder collapses the
            // node to its bare element.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    private fun contains(element: Element): Boolean = get(element.key) == element

    override fun equals(other: Any?): Boolean {
        return this === other || other is CombinedContext && other.size() == size() && other.containsAll(this)
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    /**
     * Elements appear oldest first, e.g. "[A, B]".
     */
    override fun toString(): String = "[" + fold("") { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"
}
