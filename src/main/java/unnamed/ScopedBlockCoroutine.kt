/*
 * Runs the block with the given scope as its receiver and returns its result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun <T> scopedBlock(scope: CoroutineScope, block: suspend CoroutineScope.() -> T) : T {
    return scope.block()
}
