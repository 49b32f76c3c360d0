/*
 * Holds the suspended state of ChunksWorkRequest.doWork between resumptions: the result passed
 * back in, the state-machine label and one saved value. Resuming sends control straight back into
 * doWork with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import mix.mixupload.presentation.main.player.analytics.ChunksWorkRequest;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "mix.mixupload.presentation.main.player.analytics.ChunksWorkRequest", f = "ChunksWorkRequest.kt", l = 28, m = "doWork")
public final class ChunksWorkContinuation extends ContinuationImpl {

    public ChunksWorkContinuation(ChunksWorkRequest chunksWorkRequest, Continuation continuation) {
        super(continuation);
        this.request = chunksWorkRequest;
    }
    public final ChunksWorkRequest request;
    public Object result;
    public int label;
    public Object savedState;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit follows the Kotlin suspend convention: the re-entered doWork sees
        // it, reuses this continuation and clears the bit instead of wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return this.request.doWork(this);
    }
}
