package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the VK SDK's sign-in manager. VK sign-in is an outside service, not rebuilt here:
 * authorize starts the VK sign-in screen for a result, and whoever answers it (a test) puts the
 * access token, the VK user id and the e-mail in the result.
 */
public final class AuthManager {

    public static final int REQUEST_CODE = 282;
    public static final String ACTION_AUTHORIZE = "com.vk.auth.AUTHORIZE";
    public static final String EXTRA_ACCESS_TOKEN = "access_token";
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_EMAIL = "email";

    /** What the app gives to receive the VK sign-in's outcome. */
    public interface Callback {
        void onLogin(String accessToken, String userId, String email);

        void onLoginFailed();
    }

    public void authorize(Activity activity, int clientId, java.util.Collection<ShareOption> scopes) {
        Intent intent = new Intent(ACTION_AUTHORIZE).putExtra("client_id", clientId);
        for (ShareOption scope : scopes) {
            intent.putExtra("scope_" + scope.name().toLowerCase(java.util.Locale.ROOT), true);
        }
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /** Hands a VK sign-in result to the callback; false when the result is not VK's. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data, Callback callback, int clientId) {
        if (requestCode != REQUEST_CODE) {
            return false;
        }
        String token = data == null ? null : data.getStringExtra(EXTRA_ACCESS_TOKEN);
        if (resultCode == Activity.RESULT_OK && token != null) {
            callback.onLogin(token, data.getStringExtra(EXTRA_USER_ID), data.getStringExtra(EXTRA_EMAIL));
        } else {
            callback.onLoginFailed();
        }
        return true;
    }
}
