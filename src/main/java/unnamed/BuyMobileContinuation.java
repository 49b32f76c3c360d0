package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "mix.mixupload.domain.main.SubscriptionsInteractor", f = "SubscriptionsInteractor.kt", l = 484, m = "buyMobile")
public final class BuyMobileContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object L$0;
    public Object L$1;
    public final PremiumPlanInteractor this$0;

    public BuyMobileContinuation(PremiumPlanInteractor $receiver, Continuation $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    /**
     * Saves the resumed value and sets the sign bit of label. It then calls refreshPremiumState again with
     * null as the first argument and this object as its continuation.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshPremiumState(null, this);
    }
}
