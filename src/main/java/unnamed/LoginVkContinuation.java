/*
 * Keeps the state of a suspended call on a ConnectivityRepository across resumptions: five state
 * slots, the step label and the last result. On resume it calls fetchWithExtras again with four
 * null arguments and itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "mix.mixupload.domain.login.LoginInteractor", f = "LoginInteractor.kt", l = {67, 68}, m = "loginVk")
public final class LoginVkContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object stateA;
    public Object stateB;
    public Object stateC;
    public Object stateD;
    public Object stateE;
    public final ConnectivityRepository interactor;

    public LoginVkContinuation(ConnectivityRepository interactor, Continuation completion) {
        super(completion);
        this.interactor = interactor;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // The sign bit marks a resumption while the low bits keep the step number.
        label |= Integer.MIN_VALUE;
        return interactor.fetchWithExtras(null, null, null, null, this);
    }
}
