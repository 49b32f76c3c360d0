/*
 * The continuation object for the suspending ChunksRepository.sendChunks. invokeSuspend stores the
 * resume value in result and calls sendChunks again with this same object. savedFirst, savedSecond
 * and offset are not read or written in this class.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "mix.mixupload.data.main.player.analytics.ChunksRepository", f = "ChunksRepository.kt", l = 20, m = "sendChunks")
/* compiled from: ChunksRepository.kt */
public final class SendChunksContinuation2 extends ContinuationImpl {
    public Object savedFirst;
    public Object savedSecond;
    public long offset;
    public final ChunksRepository repository;
    public Object result;
    public int label;

    public SendChunksContinuation2(ChunksRepository chunksRepository, Continuation continuation) {
        super(continuation);
        this.repository = chunksRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added and the lower bits are kept, so a label of 1 becomes
        // Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return this.repository.sendChunks(this);
    }
}
