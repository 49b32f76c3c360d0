package unnamed;

import java.lang.ref.WeakReference;

/**
 * OkHttp's StreamAllocation, as far as the pool's leak check needs it: a call that holds a
 * connection, referenced weakly together with the stack trace of where the call was made.
 */
public final class StreamAllocation {

    public static final class StreamAllocationReference extends WeakReference<StreamAllocation> {
        public final Object callStackTrace;

        public StreamAllocationReference(StreamAllocation referent, Object callStackTrace) {
            super(referent);
            this.callStackTrace = callStackTrace;
        }
    }
}
