/*
 * Adapts a SignInController.SignInListener to SignInResultHandler: each onResult passes the bundle
 * and error, together with the callback given at construction, to host.handleResult unchanged.
 */
package unnamed;

import android.os.Bundle;

public class ForwardingSignInListener implements SignInController.SignInListener {
    public final SignInClient.SignInRequestCallback callback;
    public final SignInResultHandler host;

    public ForwardingSignInListener(SignInResultHandler signInResultHandler, SignInClient.SignInRequestCallback signInRequestCallback) {
        this.host = signInResultHandler;
        this.callback = signInRequestCallback;
    }

    @Override
    public void onResult(Bundle bundle, AuthError authError) {
        this.host.handleResult(this.callback, bundle, authError);
    }
}
