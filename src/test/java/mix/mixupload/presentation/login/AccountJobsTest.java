/*
 * Walks account jobs through LoginActivity and ConfirmMailActivity against the test server:
 * signing in, signing up, confirming by link and restoring a password. Each test starts the
 * activity as the launcher would, switches forms by clicking, and passes when the next started
 * activity, a dialog or the server's state shows the expected outcome.
 */
package mix.mixupload.presentation.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import apiserver.TestServer;
import mix.mixupload.AppTestRunner;
import mix.mixupload.Jobs;
import mix.mixupload.presentation.main.MainActivity;
import unnamed.ViewIds;

/** Account jobs J01, J02, J06, J07 and J08, from LoginActivity as the launcher starts it. */
@RunWith(AppTestRunner.class)
public class AccountJobsTest {

    @Before
    public void setUp() {
        Jobs.freshStart();
    }

    @After
    public void tearDown() {
        Jobs.endProcess();
    }

    @Test
    public void j01_aSavedSessionOpensTheMainScreen() throws Exception {
        // Stores a token from a real server login in the app's preferences before the activity
        // starts, so no typing is needed.
        Jobs.savedSession("anna@example.org", "secret1");

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        Intent next = Jobs.waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void j02_aConfirmedUserSignsInToTheMainScreen() {
        LoginActivity activity = signIn("anna@example.org", "secret1");
        assertEquals("E-mail", ((com.google.android.material.textfield.TextInputLayout) activity.findViewById(ViewIds.loginInputLayout)).getHint().toString());

        Intent next = Jobs.waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The typed password is not among any stored preference values after sign-in.
        assertFalse(activity.getSharedPreferences("mix.mixupload_preferences", 0).getAll().containsValue("secret1"));
    }

    @Test
    public void j02_anUnconfirmedUserGoesToTheConfirmationScreen() {
        // The second seed user signs in but has not confirmed the mail, so the next screen is the
        // confirmation one.
        LoginActivity activity = signIn("boris@example.org", "secret2");

        Intent next = Jobs.waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(ConfirmMailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void j02_aWrongPasswordShowsTheServersMessageAndStays() {
        LoginActivity activity = signIn("anna@example.org", "wrong");

        // Real time is let pass so a late navigation would show; none comes, and a dialog is up
        // instead.
        Jobs.idle(1500);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
    }

    @Test
    public void j06_aNewAccountGoesToTheConfirmationScreen() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Jobs.idle(100);
        // The sign-up link switches to the registration form; idling lets the switch settle before
        // fields are looked up.
        activity.findViewById(ViewIds.signUpTextView).performClick();
        Jobs.idle(100);
        ((TextView) activity.findViewById(ViewIds.emailEditText)).setText("anna@example.org");
        ((TextView) activity.findViewById(ViewIds.passwordEditText)).setText("secret3");
        ((TextView) activity.findViewById(ViewIds.passwordRepeatEditText)).setText("secret3");
        activity.findViewById(ViewIds.acceptCheckBox).performClick();
        // The first try uses an address a seed user already has, so the server refuses it with a
        // dialog.
        activity.findViewById(ViewIds.createAccountButton).performClick();
        android.app.Dialog taken = Jobs.waitFor(ShadowDialog::getLatestDialog);
        assertNotNull(Jobs.findText(taken.getWindow().getDecorView(), "This e-mail is already registered"));
        taken.dismiss();
        ((TextView) activity.findViewById(ViewIds.emailEditText)).setText("carla@example.org");
        activity.findViewById(ViewIds.createAccountButton).performClick();

        Intent next = Jobs.waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(ConfirmMailActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(activity.getSharedPreferences("mix.mixupload_preferences", 0).getAll().containsValue("secret3"));
    }

    @Test
    public void j07_theConfirmationLinkOpensTheMainScreen() {
        // Runs the sign-up first, so the server holds a new unconfirmed account and its
        // confirmation code.
        j06_aNewAccountGoesToTheConfirmationScreen();
        ConfirmMailActivity waiting = Robolectric.buildActivity(ConfirmMailActivity.class).setup().get();
        Jobs.idle(1500);
        // Any dialog left over from starting the screen is dismissed, so the next wait sees a
        // dialog opened by the confirm button.
        if (ShadowDialog.getLatestDialog() != null) {
            ShadowDialog.getLatestDialog().dismiss();
        }
        // Confirming before the link is followed shows the not-confirmed message in a dialog.
        waiting.findViewById(ViewIds.confirmButton).performClick();
        Jobs.waitFor(() -> ShadowDialog.getLatestDialog().isShowing() ? Jobs.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                waiting.getString(mix.mixupload.R.string.mail_not_confirmed_message)) : null);
        String code = null;
        // The server keeps each pending code under confirmation_ plus the user id; the last user
        // that has one gives the code.
        for (com.google.gson.JsonElement user : TestServer.server.state.getAsJsonArray("users")) {
            String id = user.getAsJsonObject().get("user_id").getAsString();
            if (TestServer.server.state.has("confirmation_" + id)) {
                code = TestServer.server.state.get("confirmation_" + id).getAsString();
            }
        }
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(TestServer.baseUrl + "auth/confirm?code=" + code));

        // Opening the screen with the view intent and code confirms the account and leads to the
        // main screen.
        ConfirmMailActivity confirm = Robolectric.buildActivity(ConfirmMailActivity.class, link).setup().get();

        Intent next = Jobs.waitFor(() -> shadowOf(confirm).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void j08_restoringThePasswordMailsIt() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Jobs.idle(100);
        activity.findViewById(ViewIds.signInButton).performClick();
        Jobs.idle(100);
        // The first recover click opens the recovery form, the second one below sends the address.
        activity.findViewById(ViewIds.recoverButton).performClick();
        Jobs.idle(100);
        ((TextView) activity.findViewById(ViewIds.emailEditText)).setText("anna@example.org");
        activity.findViewById(ViewIds.recoverButton).performClick();

        // The server marks the mailed password for user 101, the first seed user, whose address
        // was typed.
        Jobs.waitFor(() -> TestServer.server.state.has("mailed_password_101") ? Boolean.TRUE : null);
    }

    /**
     * Opens the login screen, clicks sign-in once to show the form, fills it and clicks again to
     * submit; the caller waits for the result.
     */
    private LoginActivity signIn(String email, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Jobs.idle(100);
        activity.findViewById(ViewIds.signInButton).performClick();
        Jobs.idle(100);
        ((TextView) activity.findViewById(ViewIds.loginEditText)).setText(email);
        ((TextView) activity.findViewById(ViewIds.passwordEditText)).setText(password);
        activity.findViewById(ViewIds.signInButton).performClick();
        return activity;
    }
}
