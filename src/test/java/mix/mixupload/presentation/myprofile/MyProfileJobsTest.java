package mix.mixupload.presentation.myprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import apiserver.TestServer;
import mix.mixupload.AppTestRunner;
import mix.mixupload.Jobs;
import mix.mixupload.presentation.login.LoginActivity;
import mix.mixupload.presentation.main.MainActivity;
import unnamed.ViewIds;

/** My profile jobs J44 to J51, from the drawer's Settings item. */
@RunWith(AppTestRunner.class)
public class MyProfileJobsTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Jobs.freshStart();
        main = Jobs.mainScreen();
    }

    @After
    public void tearDown() {
        Jobs.endProcess();
    }

    @Test
    public void j44_myProfileShowsTheAccountAndItsRowsOpenTheirScreens() {
        Fragment profile = openProfile();

        assertNotNull(Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "anna@example.org")));
        int[] rows = {ViewIds.passwordTextView, ViewIds.aboutTextView, ViewIds.notificationsTextView, ViewIds.favoriteGenresTitle,
                ViewIds.supportTextView};
        String[] screens = {"MyProfilePasswordFragment", "MyProfileAboutFragment", "MyProfileNotificationsFragment",
                "FavoriteGenresFragment", "MyProfileSupportFragment"};
        for (int i = 0; i < rows.length; i++) {
            click(rows[i]);
            shown(screens[i]);
            main.onBackPressed();
            shown("MyProfileFragment");
        }
        click(ViewIds.editAvatarImageView);
        assertNotNull(Jobs.waitFor(() -> shown("MyProfileFragment").getChildFragmentManager().findFragmentByTag("EditProfilePhotoDialog")));
    }

    @Test
    public void j46_theNameAndUrlNameAreSavedAndShownAgain() {
        openProfile();
        Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "anna@example.org"));

        type(ViewIds.nameEditText, "Anna K");
        Jobs.waitFor(() -> "Anna K".equals(user("name")) ? true : null);
        assertNotNull(Jobs.waitFor(() -> Jobs.findText(main.findViewById(ViewIds.nameTextView), "Anna K")));
        type(ViewIds.urlNameEditText, "bad name!");
        assertNotNull(Jobs.waitFor(() -> ((TextInputLayout) main.findViewById(ViewIds.urlNameInputLayout)).getError()));
        type(ViewIds.urlNameEditText, "anna-k");
        Jobs.waitFor(() -> "anna-k".equals(user("urlname")) ? true : null);

        main.onString("TOP_100_DRAWER_KEY");
        shown("Top100Fragment");
        openProfile();
        assertNotNull(Jobs.waitFor(() -> Jobs.findText(main.findViewById(ViewIds.urlNameEditText), "anna-k")));
        assertNotNull(Jobs.findText(main.findViewById(ViewIds.nameEditText), "Anna K"));
    }

    @Test
    public void j10_aNewPasswordIsSavedAndAMismatchRefused() throws Exception {
        openProfile();
        click(ViewIds.passwordTextView);
        shown("MyProfilePasswordFragment");

        type(ViewIds.currentPasswordEditText, "secret1");
        type(ViewIds.newPasswordEditText, "secret9");
        type(ViewIds.passwordRepeatEditText, "secret8");
        click(ViewIds.saveButton);
        assertNotNull(((TextInputLayout) main.findViewById(ViewIds.passwordRepeatInputLayout)).getError());
        type(ViewIds.passwordRepeatEditText, "secret9");
        click(ViewIds.saveButton);

        shown("MyProfileFragment");
        assertEquals("secret9", user("password"));
        Jobs.savedSession("anna@example.org", "secret9");
    }

    @Test
    public void j09_recoveringThePasswordFromSettingsMailsIt() {
        openProfile();
        click(ViewIds.passwordTextView);
        shown("MyProfilePasswordFragment");
        click(ViewIds.recoverButton);
        shown("RecoverPasswordFragment");

        type(ViewIds.emailEditText, "anna@example.org");
        click(ViewIds.recoverButton);

        Jobs.waitFor(() -> TestServer.server.state.has("mailed_password_101") ? true : null);
    }

    @Test
    public void j11_signingOutEndsTheSessionAndOpensTheLogin() {
        String token = main.getSharedPreferences("mix.mixupload_preferences", 0).getString("USER_TOKEN_V3_1", null);
        openProfile();

        click(ViewIds.logoutTextView);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent next = Jobs.waitFor(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(main.getSharedPreferences("mix.mixupload_preferences", 0).getString("USER_TOKEN_V3_1", null));
        assertFalse(TestServer.server.state.getAsJsonObject("sessions").has(token));
    }

    @Test
    public void j47_theBioIsSavedAndShownAgain() {
        openAboutRow(ViewIds.bioLayout, "ProfileBioFragment");
        type(ViewIds.bioEditText, "I play deep house.");
        click(ViewIds.doneButton);
        Jobs.waitFor(() -> "I play deep house.".equals(user("about")) ? true : null);

        openAboutRow(ViewIds.bioLayout, "ProfileBioFragment");
        assertNotNull(Jobs.waitFor(() -> Jobs.findText(main.findViewById(ViewIds.bioEditText), "I play deep house.")));
    }

    @Test
    public void j49_theLocationIsPickedFromSuggestionsAndSaved() {
        openAboutRow(ViewIds.locationLayout, "MyProfileLocationFragment");
        type(ViewIds.countryEditText, "Ger");
        tapRow("Germany");
        type(ViewIds.cityEditText, "Be");
        tapRow("Berlin");
        click(ViewIds.doneButton);

        Jobs.waitFor(() -> "2950159".equals(user("city")) ? true : null);
        assertEquals("de", user("country"));
    }

    @Test
    public void j50_aFavouriteGenreIsSavedAndShownOnTheProfile() {
        openProfile();
        click(ViewIds.favoriteGenresTextView);
        shown("FavoriteGenresFragment");
        Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Deep House")).performClick();
        click(ViewIds.doneButton);

        Jobs.waitFor(() -> "11".equals(user("styles")) ? true : null);
        shown("MyProfileFragment");
        assertNotNull(Jobs.waitFor(() -> Jobs.findText(main.findViewById(ViewIds.favoriteGenresRecyclerView), "Deep House")));
    }

    @Test
    public void j51_aNotificationSwitchIsSavedAndShownAgain() {
        openProfile();
        click(ViewIds.notificationsTextView);
        shown("MyProfileNotificationsFragment");
        Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Comments"));
        main.findViewById(ViewIds.emailSwitchView).performClick();
        click(ViewIds.doneButton);

        Jobs.waitFor(() -> "comments.email".equals(user("notifications_off")) ? true : null);
    }

    private void openAboutRow(int row, String screen) {
        openProfile();
        click(ViewIds.aboutTextView);
        shown("MyProfileAboutFragment");
        click(row);
        shown(screen);
    }

    private Fragment openProfile() {
        click(ViewIds.avatarLayout);
        // The drawer's closing animation needs drawing, which Robolectric leaves out: end it at once.
        ((DrawerLayout) main.findViewById(ViewIds.drawerLayout)).closeDrawer(GravityCompat.START, false);
        return shown("MyProfileFragment");
    }

    private Fragment shown(String name) {
        return Jobs.waitFor(() -> {
            Fragment f = main.getSupportFragmentManager().findFragmentById(ViewIds.mainContainer);
            return f != null && f.getClass().getSimpleName().equals(name) && f.getView() != null ? f : null;
        });
    }

    /** A field of anna's record on the server. */
    private static String user(String field) {
        JsonObject anna = TestServer.server.state.getAsJsonArray("users").get(0).getAsJsonObject();
        return anna.has(field) && !anna.get(field).isJsonNull() ? anna.get(field).getAsString() : null;
    }

    /** Taps the list row that shows this text. */
    private void tapRow(String text) {
        View view = Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), text));
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        Jobs.idle(100);
    }

    private void type(int id, String text) {
        ((TextView) main.findViewById(id)).setText(text);
        // The screen saves after a pause in typing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        Jobs.idle(100);
    }
}
