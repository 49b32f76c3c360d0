/*
 * Waits timeMills, then runs block in this scope; a zero or negative time runs it at once.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.debounceLaunch(
    timeMills: Long,
    block: suspend CoroutineScope.() -> Unit,
) {
    if (timeMills > 0) {
        delay(timeMills)
    }
    block()
}
