package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collection;

import unnamed.CallbackManagerImpl;
import unnamed.CallbackRegistry;

/**
 * Stand-in for the Facebook SDK's LoginManager. Facebook sign-in is an outside service, not rebuilt
 * here: logInWithReadPermissions starts the Facebook sign-in screen for a result, and whoever
 * answers it (a test) puts the access token in the result under EXTRA_ACCESS_TOKEN.
 */
public final class LoginManager {

    public static final int REQUEST_CODE = 64206;
    public static final String ACTION_LOGIN = "com.facebook.LOGIN";
    public static final String EXTRA_ACCESS_TOKEN = "access_token";

    private static final LoginManager instance = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return instance;
    }

    public interface Callback {
        void onSuccess(String accessToken);

        void onCancel();
    }

    /** The sign-in's result reaches the callback through the callback manager. */
    public void registerCallback(CallbackRegistry callbackManager, Callback callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(REQUEST_CODE, (resultCode, data) -> {
            String token = data == null ? null : data.getStringExtra(EXTRA_ACCESS_TOKEN);
            if (resultCode == Activity.RESULT_OK && token != null) {
                callback.onSuccess(token);
            } else {
                callback.onCancel();
            }
            return true;
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(ACTION_LOGIN).putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
