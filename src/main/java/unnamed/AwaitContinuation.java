/*
 * Holds the saved state of a suspended await on a deferred. When resumed, invokeSuspend stores the
 * result, flags label and hands itself back to the deferred's awaitResult, so that call continues
 * from where it stopped.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation state of the suspending await call of a deferred.
 */
@DebugMetadata(
   c = "kotlinx.coroutines.CompletableDeferredImpl",
   f = "CompletableDeferred.kt",
   l = {64},
   m = "await"
)
public final class AwaitContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public Object savedState;
   public final ScopedJob deferred;

   public AwaitContinuation(ScopedJob deferred, Continuation completion) {
      super(completion);
      this.deferred = deferred;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR-ing in the sign bit sets the top bit and leaves the lower bits of label unchanged.
      this.label |= Integer.MIN_VALUE;
      return this.deferred.awaitResult(this);
   }
}
