package unnamed;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Play services' reading of a Google sign-in result (Auth.GoogleSignInApi's
 * getSignInResultFromIntent), under the name the app uses. No data gives no result; a result
 * without an e-mail is a cancelled sign-in.
 */
public final class AnalyticsLogger {

    private AnalyticsLogger() {
    }

    public static SignInResult getSignInResult(Intent data) {
        if (data == null) {
            return null;
        }
        String email = data.getStringExtra(GoogleSignIn.EXTRA_EMAIL);
        if (email == null || email.isEmpty()) {
            return new SignInResult(Status.CANCELED, null);
        }
        return new SignInResult(Status.a, new GoogleSignInAccount(email));
    }
}
