package unnamed

import kotlin.coroutines.CoroutineContext

/** kotlinx.coroutines' private ThreadState: the old values of n thread context elements, in fold order. */
class ThreadState(@JvmField val context: CoroutineContext, n: Int) {
    @JvmField val threadStateToRestore = arrayOfNulls<Any?>(n)
    @JvmField var index = 0
}
