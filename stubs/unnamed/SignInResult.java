package unnamed;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Play services' GoogleSignInResult, under the name the app uses: the status of a
 * Google sign-in and the account it gave.
 */
public final class SignInResult {

    public final Status status;
    public final GoogleSignInAccount account;

    public SignInResult(Status status, GoogleSignInAccount account) {
        this.status = status;
        this.account = account;
    }
}
