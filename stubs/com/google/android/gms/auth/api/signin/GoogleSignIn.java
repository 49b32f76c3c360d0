package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for Play services' Google sign-in entry point. Google sign-in is an outside service, not
 * rebuilt here: the sign-in intent names the Google sign-in screen, and whoever answers it (a test)
 * puts the chosen account in the result under EXTRA_ACCOUNT.
 */
public final class GoogleSignIn {

    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_ACCOUNT = "googleSignInAccount";

    private GoogleSignIn() {
    }

    public static Client getClient(Activity activity, GoogleSignInOptions options) {
        return new Client(options);
    }

    public static final class Client {
        private final GoogleSignInOptions options;

        Client(GoogleSignInOptions options) {
            this.options = options;
        }

        public Intent getSignInIntent() {
            return new Intent(ACTION_SIGN_IN).putExtra("requestEmail", options.requestEmail);
        }
    }
}
