/*
 * Holds the suspended state of changeFriendStatus between resumptions. invokeSuspend stores the
 * delivered result, flags the continuation as resumed and calls changeFriendStatus again with
 * itself, so the method can continue from its saved label and locals.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation state of the suspending changeFriendStatus call.
 */
@DebugMetadata(c = "mix.mixupload.data.main.profile.ProfileSimpleRepository", f = "ProfileSimpleRepository.kt", l = {20, 21}, m = "changeFriendStatus")
public final class ChangeFriendStatusContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object L$0;
    public Object L$1;
    public final ProfileSimpleRepository this$0;

    public ChangeFriendStatusContinuation(ProfileSimpleRepository repository, Continuation continuation) {
        super(continuation);
        this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this object as an already-running continuation rather than a fresh
        // call, so changeFriendStatus reuses it.
        label |= 0x80000000;
        return this$0.changeFriendStatus(null, this);
    }
}
