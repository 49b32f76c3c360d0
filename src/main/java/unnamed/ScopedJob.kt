/*
 * A job tied to a parent job, completed with a value or an exception, that coroutines can wait on.
 * awaitResult reads the state in a loop: a finished value is returned, an exceptional completion
 * is thrown, and an incomplete state is started. If the job is still incomplete, the caller
 * suspends with a waiter. A completion handler resumes the waiter, and it is disposed if the
 * caller is cancelled.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ScopedJob<T>(parent: JobHandle) : AbstractJobBase(true), CompletableResult<T>, AwaitableClause<T> {
    init {
        initParentJob(parent)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun awaitResult(): T {
        while (true) {
            val state = currentState()
            when (state) {
                is IncompleteState -> {
                    // A negative result reads the state again; zero or more leaves the loop for
                    // the slow path below.
                    if (tryStart(state) >= 0) break
                }
                is ExceptionalCompletion -> {
                    val cause = state.cause
                    // Unless the cause must be thrown as is, it is thrown from inside a suspension
                    // point with its stack trace recovered against the caller's frame.
                    if (!CommonUtils.shouldThrowAsIs(cause)) {
                        suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
                            throw CommonUtils.recoverStackTrace(cause, continuation as StackFrame)
                        }
                    }
                    throw cause
                }
                else -> return JobStates.unbox(state) as T
            }
        }
        // slow-path  -- register waiter for completion
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            val waiter = AbstractJobBase.AwaitingContinuation<T>(CommonUtils.intercepted(continuation), this)
            CommonUtils.disposeOnCancellation(waiter, registerCompletionHandler(false, true, AwaitResumeHandler(this, waiter)))
            waiter.getResult()
        }
    }

    /**
     * Returns whatever tryComplete reports for the exceptional state.
     */
    fun completeExceptionally(cause: Throwable): Boolean = tryComplete(ExceptionalCompletion(cause))

    override val retain: Boolean
        get() = true
    override val jobMode: Boolean
        get() = true
}
