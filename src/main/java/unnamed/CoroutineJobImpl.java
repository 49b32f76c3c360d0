/*
 * Implements a job that is also a continuation and a coroutine scope, and whose context is the
 * parent context with this job added. Exceptions are passed to handling functions together with
 * the parent context. The state description is prefixed with the coroutine name when the context
 * has one. completeWith turns a result into a state and retries tryComplete until it settles.
 */
package unnamed;

/**
 * Job bound to a parent context; its own context is the parent context plus this job.
 */
public class CoroutineJobImpl extends AbstractJobBase implements Job, Continuation, CoroutineScope {
   public final CoroutineContext parentContext;
   public final CoroutineContext context;

   @Override
   public final CoroutineContext getContext() {
      return this.context;
   }

   @Override
   public CoroutineContext getCoroutineContext() {
      return this.context;
   }

   @Override
   public boolean isActive() {
      // Reports active according to the job state.
      return super.isActive();
   }

   @Override
   public void handleJobException(Throwable exception) {
      ResultKt.handleCoroutineException(this.parentContext, exception);
   }

   @Override
   public final void reportException(Throwable exception) {
      ResultKt.reportCoroutineException(this.parentContext, exception, this);
   }

   @Override
   public String describeState() {
      String name = CoroutineNames.coroutineName(this.context);
      // For a context named loader, the text is "loader": followed by the base description.
      if (name != null) {
         return '"' + name + "\":" + super.describeState();
      }

      return super.describeState();
   }

   public void onStartHook() {
   }

   @Override
   public final void onStart() {
      this.onStartHook();
   }

   @Override
   public void onCancelled(Throwable exception) {
   }

   @Override
   public void onChildCompletion(Object state, int mode, boolean suspended) {
      if (state instanceof CompletedExceptionally) {
         Throwable cause = ((CompletedExceptionally)state).cause;
      }

   }

   @Override
   public final void completeWith(Object result) {
      Object state = ResultKt.toState(result);

      // Outcome 3 only breaks out of the switch, so the loop reads the state again and retries.
      // Outcome 0 throws, carrying the cause when the new state is exceptional. Outcomes 1 and 2
      // end the call.
      while(true) {
         int outcome = this.tryComplete(this.getState(), state, 0);
         switch (outcome) {
            case 0:
               String message = "Job " + this + " is already complete or completing, but is being completed with " + state;
               CompletedExceptionally completed = (CompletedExceptionally)(state instanceof CompletedExceptionally ? state : null);
               Throwable cause = completed != null ? completed.cause : null;
               throw new IllegalStateException(message, cause);
            case 1:
            case 2:
               return;
            case 3:
               break;
            default:
               throw new IllegalStateException("unexpected result");
         }
      }
   }

   @Override
   public boolean isCancelling() {
      Object state = this.getState();
      // Returns true only while the state is a ChildJob that reports it is running; any other
      // state gives false.
      if (state instanceof ChildJob) {
         ChildJob child = (ChildJob)state;
         return child.isRunning();
      } else {
         return false;
      }
   }

   public CoroutineJobImpl(CoroutineContext parentContext, boolean active) {
      super(active);
      this.parentContext = parentContext;
      // parentContext must be assigned before this line because the combined context is built from
      // it, and this job is added to it before any subclass constructor has run.
      this.context = this.parentContext.plus(this);
   }
}
