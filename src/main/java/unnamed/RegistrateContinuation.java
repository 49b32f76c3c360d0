package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "mix.mixupload.data.login.RegistrateCloudDataStore", f = "RegistrateCloudDataStore.kt", l = {17}, m = "registrate")
public final class RegistrateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object stateA;
    public Object stateB;
    public Object stateC;
    public Object stateD;
    public final RemoteStringFetcher store;

    public RegistrateContinuation(RemoteStringFetcher store, Continuation $completion) {
        super($completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // The sign bit is set before fetchString is re-entered with this object, which carries the
        // label and the resumed result.
        label |= Integer.MIN_VALUE;
        // The null arguments are passed only to resume, with this object as the continuation.
        return store.fetchString(null, null, null, this);
    }
}
