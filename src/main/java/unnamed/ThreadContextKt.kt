/*
 * Applies, and later undoes, the thread changes of every ThreadContextElement in a coroutine
 * context. updateThreadContext returns a token that must later be given to restoreThreadContext
 * with the same context. The token is ZERO when there are no elements, a ThreadState holding the
 * old values when a count is used, or a single element's old value when an element was passed in.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

val ZERO = Symbol("ZERO")

fun threadContextElements(context: CoroutineContext): Any =
        context.fold(0, countAll)!!

/**
 * Counts in a fold that starts at 0; a context with two such elements yields 2.
 */
val countAll = fun(countPlusOne: Any?, element: CoroutineContext.Element): Any? =
        if (element !is ThreadContextElement<*>) countPlusOne
        else (countPlusOne as Int) + 1

val findOne = fun(
        previous: ThreadContextElement<*>?,
        element: CoroutineContext.Element
): ThreadContextElement<*>? {
    if (previous != null) return previous // a thread context element was already found
    return element as? ThreadContextElement<*> // may find!
}

val updateState = fun(state: ThreadState, element: CoroutineContext.Element): ThreadState {
    if (element is ThreadContextElement<*>) {
        val oldValue = element.updateThreadContext(state.context)
        // Old values are stored in fold order, so restoreState can read them back by the same
        // index.
        state.threadStateToRestore[state.index++] = oldValue
    }
    return state
}

val restoreState = fun(state: ThreadState, element: CoroutineContext.Element): ThreadState {
    if (element is ThreadContextElement<*>) {
        val old = state.threadStateToRestore[state.index++]
        @Suppress("UNCHECKED_CAST")
        (element as ThreadContextElement<Any?>).restoreThreadContext(state.context, old)
    }
    return state
}

fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? {
    @Suppress("NAME_SHADOWING")
    val countOrElement = countOrElement ?: threadContextElements(context)
    return when {
        countOrElement == 0 -> ZERO
        // A non-zero count is passed to ThreadState, and each element is then updated in fold
        // order.
        countOrElement is Int -> context.fold(ThreadState(context, countOrElement), updateState)
        else -> {
            @Suppress("UNCHECKED_CAST")
            (countOrElement as ThreadContextElement<Any?>).updateThreadContext(context)
        }
    }
}

fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === ZERO) return
    if (oldState is ThreadState) {
        // restore in the same order the elements were updated
        oldState.index = 0
        context.fold(oldState, restoreState)
    } else {
        @Suppress("UNCHECKED_CAST")
        val contextElement = context.fold(null, findOne) as ThreadContextElement<Any?>
        contextElement.restoreThreadContext(context, oldState)
    }
}
