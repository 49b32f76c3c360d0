/*
 * Holds the suspended state of DeeplinkTrackRepository.getTracks between resumptions: the incoming
 * result, the label and one saved value. invokeSuspend re-enters getTracks with this object so it
 * continues where it stopped.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "mix.mixupload.data.main.track.details.DeeplinkTrackRepository", f = "DeeplinkTrackRepository.kt", l = 24, m = "getTracks")
public final class GetTracksContinuation2 extends ContinuationImpl {

    public GetTracksContinuation2(DeeplinkTrackRepository deeplinkTrackRepository, Continuation continuation) {
        super(continuation);
        this.repository = deeplinkTrackRepository;
    }
    public final DeeplinkTrackRepository repository;
    public Object result;
    public int label;
    public Object savedState;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the re-entered getTracks to reuse this continuation and clear the bit
        // rather than allocate a new one.
        this.label |= Integer.MIN_VALUE;
        return repository.getTracks(this);
    }
}
