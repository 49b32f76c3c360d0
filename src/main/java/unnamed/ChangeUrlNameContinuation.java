/*
 * Keeps the saved state of a suspended AccountRepository call. On resume it stores the incoming
 * result and calls unsubscribeFromTrack again, with a null argument and itself as the
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "mix.mixupload.data.main.profile.my.MyProfileSimpleRepository", f = "MyProfileSimpleRepository.kt", l = {114}, m = "changeUrlName")
public final class ChangeUrlNameContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object stateA;
    public Object stateB;
    public final AccountRepository repository;

    public ChangeUrlNameContinuation(AccountRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // Only the sign bit is set, so the step number in the low bits survives while the label
        // shows a resumption.
        label |= Integer.MIN_VALUE;
        return repository.unsubscribeFromTrack((String) null, (Continuation) this);
    }
}
