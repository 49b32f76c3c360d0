package unnamed;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Play services' reading of a Google sign-in result (Auth.GoogleSignInApi's
 * getSignInResultFromIntent), under the name the app uses. No data gives no result; a result
 * without an account is a cancelled sign-in.
 */
public final class AnalyticsLogger {

    private AnalyticsLogger() {
    }

    public static SignInResult getSignInResult(Intent data) {
        if (data == null) {
            return null;
        }
        GoogleSignInAccount account = data.getParcelableExtra(GoogleSignIn.EXTRA_ACCOUNT);
        if (account == null) {
            return new SignInResult(Status.CANCELED, null);
        }
        return new SignInResult(Status.a, account);
    }
}
