/*
 * Runs the suspending block with receiver as its receiver and returns the result.
 */
package unnamed

suspend fun <R, T> singleBlock(receiver: R, block: suspend R.() -> T) = receiver.block()
