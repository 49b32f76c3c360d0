/*
 * Resumes coroutine continuations with a value or an exception. Each resume either goes through
 * the continuation's dispatcher, is queued on the thread's unconfined event loop, or runs at once
 * on the current thread. resumeInMode picks a path from the task's mode and otherwise defers to
 * resumeWithMode. resumeWithMode reads the task's taken state, splits success from failure and
 * switches on modes 0 to 4 to reach resumeWith or one of the dispatch and direct helpers. When a
 * resume runs on the loop, incrementUseCount and decrementUseCount bracket it, and the loop's
 * queue is drained before it returns.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class DispatchedKt {

    public static final Symbol Undefined = new Symbol("UNDEFINED");

    /**
     * Resumes with a successful value. The value is dispatched when the dispatcher asks for it;
     * otherwise it runs on the current thread unless the unconfined loop already holds work.
     */
    public static final <T> void dispatchResume(Continuation<? super T> continuation, T result) {
        // A plain continuation has no dispatcher, so it resumes immediately on the caller's
        // thread.
        if (!(continuation instanceof DispatchedContinuation)) {
            continuation.resumeWith(result);
            return;
        }

        DispatchedContinuation<Object> c = (DispatchedContinuation<Object>) continuation;
        if (c.dispatcher.isDispatchNeeded(c.getContext())) {
            // The value and mode 1 are stored on c before c itself is handed to the dispatcher as
            // the task, so the dispatched run carries them.
            c.result = result;
            c.resumeMode = 1;
            c.dispatcher.dispatch(c.getContext(), c);
            return;
        }

        EventLoop eventLoop = ThreadLocalEventLoop.getEventLoop();
        // With a non-empty unconfined queue the continuation is only queued on the loop. Otherwise it
        // runs here and the queue is drained afterwards.
        if (!eventLoop.isUnconfinedQueueEmpty()) {
            c.result = result;
            c.resumeMode = 1;
            eventLoop.dispatchUnconfined(c);
        } else {
            // Paired with decrementUseCount in the finally block, so the count returns to its
            // prior value even when resuming throws.
            eventLoop.incrementUseCount(true);
            try {
                Job job = c.getContext().get(Job.KEY);
                // If the context's job is no longer active, the continuation gets the job's
                // cancellation exception instead of result.
                if (job != null && !job.isActive()) {
                    CancellationException cause = ((AbstractJobBase) job).getCancellationException();
                    c.resumeWith(new Result.Failure(cause));
                } else {
                    CoroutineContext context = c.getContext();
                    // Installs the context's thread elements only for this resume; the finally
                    // block restores oldValue even if resumeWith throws.
                    Object oldValue = ThreadContextKt.updateThreadContext(context, c.countOrElement);
                    try {
                        c.continuation.resumeWith(result);
                    } finally {
                        ThreadContextKt.restoreThreadContext(context, oldValue);
                    }
                }
                // Runs events queued on the loop during this resume until processUnconfinedEvent
                // reports that none are left.
                do {
                } while (eventLoop.processUnconfinedEvent());
            } catch (Throwable e) {
                // Any throwable from resuming or draining reaches the caller wrapped in
                // UnconfinedEventLoopException, with the original as its cause.
                throw new UnconfinedEventLoopException("Unexpected exception in unconfined event loop", e);
            } finally {
                eventLoop.decrementUseCount(true);
            }
        }
    }

    /**
     * Resumes with no dispatch and no thread-context setup. For a DispatchedContinuation it skips
     * the dispatcher by calling the wrapped continuation.
     */
    public static final <T> void resumeDirect(Continuation<? super T> continuation, T result) {
        if (continuation instanceof DispatchedContinuation) {
            DispatchedContinuation<Object> c = (DispatchedContinuation<Object>) continuation;
            Continuation<Object> delegate = c.continuation;

            delegate.resumeWith(result);
        } else {
            continuation.resumeWith(result);
        }
    }

    /**
     * Failure counterpart of resumeDirect. The exception first passes through recoverStackTrace
     * against the continuation that will receive it.
     */
    public static final <T> void resumeDirectWithException(Continuation<? super T> continuation, Throwable exception) {
        if (continuation instanceof DispatchedContinuation) {
            DispatchedContinuation<Object> c = (DispatchedContinuation<Object>) continuation;
            Continuation<Object> delegate = c.continuation;

            Throwable e = KotlinHelpers.recoverStackTrace(exception, delegate);
            delegate.resumeWith(new Result.Failure(e));
        } else {
            Throwable e = KotlinHelpers.recoverStackTrace(exception, continuation);
            continuation.resumeWith(new Result.Failure(e));
        }
    }

    /**
     * Failure counterpart of dispatchResume, with the same three paths: dispatch, queue on the
     * loop, or run inline.
     */
    public static final <T> void dispatchResumeWithException(Continuation<? super T> continuation, Throwable exception) {
        if (!(continuation instanceof DispatchedContinuation)) {
            Throwable e = KotlinHelpers.recoverStackTrace(exception, continuation);
            continuation.resumeWith(new Result.Failure(e));
            return;
        }

        DispatchedContinuation<Object> c = (DispatchedContinuation<Object>) continuation;
        CoroutineContext context = c.continuation.getContext();
        Object result = new CompletedExceptionally(exception);
        if (c.dispatcher.isDispatchNeeded(context)) {
            // The failure is stored as CompletedExceptionally, the same wrapper resumeWithMode
            // checks for in a task's taken state.
            c.result = new CompletedExceptionally(exception);
            c.resumeMode = 1;
            c.dispatcher.dispatch(context, c);
            return;
        }

        EventLoop eventLoop = ThreadLocalEventLoop.getEventLoop();
        if (!eventLoop.isUnconfinedQueueEmpty()) {
            c.result = result;
            c.resumeMode = 1;
            eventLoop.dispatchUnconfined(c);
        } else {
            eventLoop.incrementUseCount(true);
            try {
                Job job = c.getContext().get(Job.KEY);
                if (job != null && !job.isActive()) {
                    CancellationException cause = ((AbstractJobBase) job).getCancellationException();
                    c.resumeWith(new Result.Failure(cause));
                } else {
                    CoroutineContext ctx = c.getContext();
                    Object oldValue = ThreadContextKt.updateThreadContext(ctx, c.countOrElement);
                    try {
                        Continuation<Object> delegate = c.continuation;
                        // On this inline path the stack trace is recovered against the delegate;
                        // the cancelled branch above delivers the job's exception unchanged.
                        Throwable e = KotlinHelpers.recoverStackTrace(exception, delegate);
                        delegate.resumeWith(new Result.Failure(e));
                    } finally {
                        ThreadContextKt.restoreThreadContext(ctx, oldValue);
                    }
                }

                do {
                } while (eventLoop.processUnconfinedEvent());
            } catch (Throwable t) {
                throw new UnconfinedEventLoopException("Unexpected exception in unconfined event loop", t);
            } finally {
                eventLoop.decrementUseCount(true);
            }
        }
    }

    /**
     * Mode 0 calls resumeWith at once, 1 dispatches, 2 resumes directly, 3 resumes the wrapped
     * continuation inline under its thread context, and 4 does nothing. Mode 3 casts delegate to
     * DispatchedContinuation, so it needs one.
     */
    public static final <T> void resumeWithMode(ResumableTask<? super T> receiver, Continuation<? super T> delegate, int mode) {
        Object taken = receiver.getTakenState();
        Throwable exception;
        // Only a CompletedExceptionally taken state counts as failure; any other state is passed
        // to getSuccessfulResult.
        if (!(taken instanceof CompletedExceptionally)) {
            exception = null;
        } else {
            exception = ((CompletedExceptionally)taken).cause;
        }

        T result;
        if (exception != null) {
            switch (mode) {
                case 0:
                    delegate.resumeWith(new Result.Failure(exception));
                    return;
                case 1:
                    dispatchResumeWithException(delegate, exception);
                    return;
                case 2:
                    resumeDirectWithException(delegate, exception);
                    return;
                case 3: {
                    DispatchedContinuation<Object> dc = (DispatchedContinuation<Object>) delegate;
                    CoroutineContext context = dc.getContext();
                    Object oldValue = ThreadContextKt.updateThreadContext(context, dc.countOrElement);
                    try {
                        Continuation<Object> continuationObject = dc.continuation;
                        Throwable e = KotlinHelpers.recoverStackTrace(exception, continuationObject);
                        continuationObject.resumeWith(new Result.Failure(e));
                        break;
                    } finally {
                        ThreadContextKt.restoreThreadContext(context, oldValue);
                    }
                }
                case 4:
                    break;
                default:
                    // For example, mode 5 throws with the message "Invalid mode 5".
                    throw new IllegalStateException(Strings.concat("Invalid mode ", mode).toString());
            }
        } else {
            result = (T) receiver.getSuccessfulResult(taken);
            switch (mode) {
                case 0:
                    delegate.resumeWith(result);
                    return;
                case 1:
                    dispatchResume(delegate, result);
                    return;
                case 2:
                    resumeDirect(delegate, result);
                    return;
                case 3: {
                    DispatchedContinuation<Object> dc = (DispatchedContinuation<Object>) delegate;
                    CoroutineContext ctx = dc.getContext();
                    Object oldValue = ThreadContextKt.updateThreadContext(ctx, dc.countOrElement);
                    try {
                        Continuation<Object> continuationObject = dc.continuation;
                        continuationObject.resumeWith(result);
                        break;
                    } finally {
                        ThreadContextKt.restoreThreadContext(ctx, oldValue);
                    }
                }
                case 4:
                    break;
                default:
                    throw new IllegalStateException(Strings.concat("Invalid mode ", mode).toString());
            }
        }
    }

    public static final <T> void resumeInMode(ResumableTask<? super T> receiver, int mode) {
        Continuation<? super T> delegate = receiver.getContinuation();
        // The fast path needs mode 0 or 1, a DispatchedContinuation delegate, and equal modeMask
        // values for mode and the receiver's resumeMode; mode 2, for example, always goes to
        // resumeWithMode.
        if (((mode != 0 ? mode == 1 : true) ? delegate instanceof DispatchedContinuation : false) && KotlinHelpers.modeMask(mode) == KotlinHelpers.modeMask(receiver.resumeMode)) {
            DispatchedContinuation<Object> dc = (DispatchedContinuation<Object>) delegate;
            CoroutineDispatcher dispatcher = dc.dispatcher;
            CoroutineContext context = dc.getContext();
            if (dispatcher.isDispatchNeeded(context)) {
                // Here the receiver itself, not the continuation, is handed to the dispatcher as
                // the task.
                dispatcher.dispatch(context, receiver);
            } else {
                EventLoop eventLoop = ThreadLocalEventLoop.getEventLoop();
                if (!eventLoop.isUnconfinedQueueEmpty()) {
                    eventLoop.dispatchUnconfined(receiver);
                } else {
                    eventLoop.incrementUseCount(true);
                    try {
                        // No dispatch is needed, so mode 3 resumes the wrapped continuation
                        // inline, inside its thread context.
                        resumeWithMode(receiver, receiver.getContinuation(), 3);
                        do {
                        } while (eventLoop.processUnconfinedEvent());
                    } catch (Throwable t) {
                        throw new UnconfinedEventLoopException("Unexpected exception in unconfined event loop", t);
                    } finally {
                        eventLoop.decrementUseCount(true);
                    }
                }
            }
        } else {
            // Every other case resumes through resumeWithMode, using the delegate read at the top.
            resumeWithMode(receiver, delegate, mode);
        }
    }

}
