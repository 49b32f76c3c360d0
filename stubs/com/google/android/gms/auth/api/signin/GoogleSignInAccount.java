package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Play services' GoogleSignInAccount, the signed-in Google account. The library code
 * here only names the type (ApiDefinition's sign-in options); the sign-in job's stand-in gives it
 * its members.
 */
public class GoogleSignInAccount {
}
