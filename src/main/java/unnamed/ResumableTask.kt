/*
 * Resumes a dispatched coroutine continuation with a stored state. run unwraps the inner
 * continuation, installs its thread context, resumes it with a cancellation failure, a recovered
 * exception or the plain value, then restores the context and signals the task context.
 */
package unnamed

abstract class ResumableTask<T>(var resumeMode: Int) : SchedulerTask(0L, TaskContexts.DEFAULT) {

    abstract val continuation: Continuation<T>?
    abstract val takenState: Any?

    final override fun run() {
        val taskContext = this.taskContext
        try {
            // Any continuation that is not a DispatchedContinuation fails this cast, and the outer
            // catch rethrows it as a DispatchException.
            val delegate = continuation as DispatchedContinuation<T>
            val innerContinuation: Continuation<T> = delegate.continuation
            val context = innerContinuation.context
            val isCancellable: Boolean = Extensions.isCancellable(resumeMode)
            // The job is only checked when resumeMode is cancellable.
            val job: Job? = if (isCancellable) context.get(Job.Key) else null
            val state: Any? = takenState
            val oldValue = ThreadContextKt.updateThreadContext(context, delegate.countOrElement)
            try {
                // A job that is no longer active resumes the continuation with its cancellation cause
                if (job != null && !job.isActive) {
                    val cause = (job as AbstractJobBase).getCancellationException()
                    innerContinuation.resumeWith(Result4.Failure(cause))
                } else {
                    // A CompletedExceptionally state with a cause resumes as a failure; any other
                    // state, including null, is cast and resumed as a value.
                    val ex: Throwable? = (state as? CompletedExceptionally)?.cause
                    if (ex != null) {
                        innerContinuation.resumeWith(Result4.Failure(Extensions.recoverException(ex, innerContinuation)))
                    } else {
                        innerContinuation.resumeWith(cast(state))
                    }
                }
            } finally {
                ThreadContextKt.restoreThreadContext(context, oldValue)
            }
        } catch (e: Throwable) {
            throw DispatchException("Unexpected exception running $this", e)
        } finally {
            // Runs even when run throws.
            taskContext.afterTask()
        }
    }

    open fun <R> cast(obj: Any?): R {
        return obj as R
    }
}
