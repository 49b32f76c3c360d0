/*
 * Drives the login screen's Google, Facebook and VK buttons under Robolectric and checks what
 * follows each sign-in result. A test first seeds the test server's state with the accounts or
 * tokens it should accept, then builds the login activity with welcome(). It then calls answer()
 * to click a button and hand back the result the provider's screen would have returned. A success
 * is checked by assertSignedInAs, which follows the started main screen and matches the saved
 * session token to a user record on the server. A failure is checked by assertMessage, which reads
 * the alert dialog and confirms the login screen stays put. Every test runs between
 * Jobs.freshStart and Jobs.endProcess.
 */
package mix.mixupload.presentation.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import apiserver.TestServer;
import mix.mixupload.AppTestRunner;
import mix.mixupload.Jobs;
import mix.mixupload.presentation.main.MainActivity;
import unnamed.AuthManager;
import unnamed.ViewIds;

/** Sign-in jobs J03 (Google), J04 (Facebook) and J05 (VK), from the welcome screen's buttons. */
@RunWith(AppTestRunner.class)
public class SocialSignInTest {

    @Before
    public void setUp() {
        // Runs before each test body, so any seeding of TestServer.server.state done inside a test
        // comes after this call.
        Jobs.freshStart();
    }

    @After
    public void tearDown() {
        // Runs after every test, including one whose assertion failed, so a failing test cannot
        // skip ending the process.
        Jobs.endProcess();
    }

    @Test
    public void j03_aGoogleAccountSignsInAsANewUser() {
        // Lists the one Google login the result below will carry; the failure test seeds nothing
        // and gets "Google sign-in failed" for another login.
        JsonArray google = new JsonArray();
        google.add("dora@example.org");
        TestServer.server.state.add("google_accounts", google);
        LoginActivity activity = welcome();

        // answer() asserts that the button started its sign-in screen with request code 178, then
        // returns RESULT_OK with the account under GoogleSignIn.EXTRA_ACCOUNT.
        answer(activity, ViewIds.googleSignInButton, 178, Activity.RESULT_OK,
                new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, new GoogleSignInAccount("dora@example.org")));

        assertSignedInAs(activity, "dora@example.org");
    }

    @Test
    public void j03_aCancelledFailedOrUnknownGoogleSignInStaysWithItsMessage() {
        // All four answers use one activity: answer() resets the dialog shadow and assertMessage
        // dismisses each dialog, so every check sees only the dialog from its own answer.
        LoginActivity activity = welcome();

        // A cancelled result with no data intent must give "8: Internal error", while a cancelled
        // result with an empty intent gives "16: Canceled".
        answer(activity, ViewIds.googleSignInButton, 178, Activity.RESULT_CANCELED, null);
        assertMessage(activity, "8: Internal error");
        answer(activity, ViewIds.googleSignInButton, 178, Activity.RESULT_CANCELED, new Intent());
        assertMessage(activity, "16: Canceled");
        // The result is OK, but nothing was seeded under "google_accounts", so the server refuses
        // this login.
        answer(activity, ViewIds.googleSignInButton, 178, Activity.RESULT_OK,
                new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, new GoogleSignInAccount("anna@example.org")));
        assertMessage(activity, "Google sign-in failed");
        // With no active network, the same OK answer must end in the no-connection message instead
        // of the server's refusal.
        shadowOf(unnamed.AppDependencies.connectionManager.connectivityManager).setActiveNetworkInfo(null);
        answer(activity, ViewIds.googleSignInButton, 178, Activity.RESULT_OK,
                new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, new GoogleSignInAccount("anna@example.org")));
        assertMessage(activity, activity.getString(mix.mixupload.R.string.no_connection_message));
    }

    @Test
    public void j04_aFacebookTokenSignsInAsANewUser() {
        // "facebook_tokens" maps an access token to the profile the server reports for it:
        // "fb-token-1" gives id 5001 and the login checked below.
        JsonObject me = new JsonObject();
        me.addProperty("id", "5001");
        me.addProperty("email", "emil@example.org");
        JsonObject tokens = new JsonObject();
        tokens.add("fb-token-1", me);
        TestServer.server.state.add("facebook_tokens", tokens);
        LoginActivity activity = welcome();

        answer(activity, ViewIds.facebookButton, LoginManager.REQUEST_CODE, Activity.RESULT_OK,
                new Intent().putExtra(LoginManager.EXTRA_ACCESS_TOKEN, "fb-token-1"));

        assertSignedInAs(activity, "emil@example.org");
    }

    @Test
    public void j04_aCancelledOrForeignFacebookSignInStaysWithItsMessage() {
        LoginActivity activity = welcome();

        // A cancelled Facebook result shows the app's generic error string, not a provider status.
        answer(activity, ViewIds.facebookButton, LoginManager.REQUEST_CODE, Activity.RESULT_CANCELED, null);
        assertMessage(activity, activity.getString(mix.mixupload.R.string.generic_error_message));
        // "not-issued" is not a key of "facebook_tokens" (none were seeded here), so the server
        // refuses the token.
        answer(activity, ViewIds.facebookButton, LoginManager.REQUEST_CODE, Activity.RESULT_OK,
                new Intent().putExtra(LoginManager.EXTRA_ACCESS_TOKEN, "not-issued"));
        assertMessage(activity, "Facebook sign-in failed");
    }

    @Test
    public void j05_aVkTokenSignsInAsANewUser() {
        // "vk_tokens" maps a token to the user id it belongs to; the result must carry a matching
        // pair.
        JsonObject tokens = new JsonObject();
        tokens.addProperty("vk-token-1", "7001");
        TestServer.server.state.add("vk_tokens", tokens);
        LoginActivity activity = welcome();

        // vkResult packs token, user id and email; that email is the login assertSignedInAs
        // expects on the server's user record.
        answer(activity, ViewIds.vkButton, AuthManager.REQUEST_CODE, Activity.RESULT_OK, vkResult("vk-token-1", "7001", "fania@example.org"));

        assertSignedInAs(activity, "fania@example.org");
    }

    @Test
    public void j05_aCancelledOrMismatchedVkSignInStaysWithItsMessage() {
        JsonObject tokens = new JsonObject();
        tokens.addProperty("vk-token-1", "7001");
        TestServer.server.state.add("vk_tokens", tokens);
        LoginActivity activity = welcome();

        answer(activity, ViewIds.vkButton, AuthManager.REQUEST_CODE, Activity.RESULT_CANCELED, null);
        assertMessage(activity, activity.getString(mix.mixupload.R.string.generic_error_message));
        // The token is known but belongs to 7001, so sending 7002 with it is refused.
        answer(activity, ViewIds.vkButton, AuthManager.REQUEST_CODE, Activity.RESULT_OK, vkResult("vk-token-1", "7002", "fania@example.org"));
        assertMessage(activity, "VK sign-in failed");
    }

    @Test
    public void j05_aVkSignInToAnUnconfirmedAccountGoesToTheConfirmation() {
        JsonObject tokens = new JsonObject();
        // Here the token does belong to 7002, and the sign-in goes on to a screen other than the
        // main one.
        tokens.addProperty("vk-token-2", "7002");
        TestServer.server.state.add("vk_tokens", tokens);
        LoginActivity activity = welcome();

        answer(activity, ViewIds.vkButton, AuthManager.REQUEST_CODE, Activity.RESULT_OK, vkResult("vk-token-2", "7002", "boris@example.org"));

        // The confirmation screen is started in place of MainActivity, so the activity started
        // next is read and its class compared.
        Intent next = Jobs.waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(ConfirmMailActivity.class.getName(), next.getComponent().getClassName());
    }

    private static Intent vkResult(String token, String userId, String email) {
        return new Intent().putExtra(AuthManager.EXTRA_ACCESS_TOKEN, token).putExtra(AuthManager.EXTRA_USER_ID, userId)
                .putExtra(AuthManager.EXTRA_EMAIL, email);
    }

    private static LoginActivity welcome() {
        // setup() runs the activity through create, start and resume; Jobs.idle(300) then lets the
        // welcome screen settle before any button is clicked.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Jobs.idle(300);
        return activity;
    }

    /** Clicks the button, then answers the sign-in screen it started as that screen would. */
    private static void answer(LoginActivity activity, int button, int requestCode, int resultCode, Intent data) {
        // Clears earlier dialogs so that getLatestAlertDialog in assertMessage can only return one
        // raised by this answer.
        ShadowAlertDialog.reset();
        activity.findViewById(button).performClick();
        // Pops the launch made by the click; the requestCode check proves that this button started
        // this provider's flow.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        // The same launch is also queued among plain starts; popping it here keeps later
        // getNextStartedActivity calls from returning the sign-in screen instead of what follows
        // the result.
        shadowOf(activity).getNextStartedActivity();
        // Delivers the result to the activity as if the started screen had finished with it.
        shadowOf(activity).receiveResult(started.intent, resultCode, data);
    }

    private static void assertMessage(LoginActivity activity, String message) {
        android.app.AlertDialog dialog = Jobs.waitFor(ShadowAlertDialog::getLatestAlertDialog);
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        // Dismissing leaves no dialog showing when the next answer begins.
        dialog.dismiss();
        // A failed sign-in must not start any screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The welcome sign-in text still being on screen shows that the login screen remained.
        assertNotNull(Jobs.findText(Jobs.screen(activity), activity.getString(mix.mixupload.R.string.welcome_sign_in)));
    }

    /** The main screen opens, with the app holding a server session of the user with this login. */
    private static void assertSignedInAs(LoginActivity activity, String login) {
        Intent next = Jobs.waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Starts the main screen from the exact intent the login screen sent, so any extras it
        // carries reach it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Jobs.idle(300);
        // The main screen must accept the saved session without starting another screen.
        assertNull(shadowOf(main).getNextStartedActivity());
        // The token saved in preferences is the key of the server's "sessions" map, whose value is
        // a user id.
        String token = activity.getSharedPreferences("mix.mixupload_preferences", 0).getString("USER_TOKEN_V3_1", "");
        JsonElement userId = TestServer.server.state.getAsJsonObject("sessions").get(token);
        // Finds the user whose user_id equals the session's; a token with no session gives a null
        // id, which matches no user, so that case also ends in the AssertionError below.
        for (JsonElement user : TestServer.server.state.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("user_id").equals(userId)) {
                assertEquals(login, user.getAsJsonObject().get("login").getAsString());
                return;
            }
        }
        throw new AssertionError("no session for " + login);
    }
}
