package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ResultData;

/**
 * Stand-in for Play services' GoogleSignInOptions: what the sign-in asks for.
 */
public final class GoogleSignInOptions {

    /**
     * No scopes here; Play services' DEFAULT_SIGN_IN asks for the user's ID and basic profile.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false);

    public final boolean requestEmail;
    public final int versionCode;
    public final ArrayList<Scope> scopes;
    public final Account account;
    public final boolean idTokenRequested;
    public final boolean serverAuthCodeRequested;
    public final boolean forceCodeForRefreshToken;
    public final String serverClientId;
    public final String hostedDomain;
    public final Map<Integer, ResultData> extensions;

    private GoogleSignInOptions(boolean requestEmail) {
        this(3, requestEmail ? new ArrayList<>(Collections.singletonList(new Scope(1, "email"))) : new ArrayList<>(),
                null, false, false, false, null, null, new HashMap<>());
    }

    /** The options as their parcel form holds them; asking for the "email" scope is requestEmail. */
    public GoogleSignInOptions(int versionCode, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
                               boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
                               String hostedDomain, Map<Integer, ResultData> extensions) {
        this.versionCode = versionCode;
        this.scopes = scopes == null ? new ArrayList<>() : scopes;
        this.account = account;
        this.idTokenRequested = idTokenRequested;
        this.serverAuthCodeRequested = serverAuthCodeRequested;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        this.serverClientId = serverClientId;
        this.hostedDomain = hostedDomain;
        this.extensions = extensions;
        boolean email = false;
        for (Scope scope : this.scopes) {
            email |= "email".equals(scope.b);
        }
        this.requestEmail = email;
    }

    /** The extensions keyed by their type code (ResultData's code); none gives an empty map. */
    public static Map<Integer, ResultData> a(List<ResultData> extensions) {
        Map<Integer, ResultData> byType = new HashMap<>();
        if (extensions != null) {
            for (ResultData extension : extensions) {
                byType.put(extension.code, extension);
            }
        }
        return byType;
    }

    public static final class Builder {
        private boolean requestEmail;

        public Builder(GoogleSignInOptions options) {
            this.requestEmail = options.requestEmail;
        }

        public Builder requestEmail() {
            requestEmail = true;
            return this;
        }

        public GoogleSignInOptions build() {
            // Only the e-mail request carries over; the given options' other scopes, account and
            // token settings are dropped, while Play services' Builder keeps them.
            return new GoogleSignInOptions(requestEmail);
        }
    }
}
