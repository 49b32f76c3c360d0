/*
 * Drives the signed-in user's profile screens from the drawer header. Each test edits a field
 * through the real views and then reads the test server's first user record with user(); that
 * record is where each save is checked. Helpers keep the steps in order: openProfile closes the
 * drawer at once before waiting for MyProfileFragment, and openAboutRow goes through the about
 * screen to one of its rows. type sets text and moves the main looper past the typing pause, and
 * click follows each tap with a short Jobs.idle. main is set afresh in setUp for each test, so
 * every helper acts on the current test's activity.
 */
package mix.mixupload.presentation.myprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import apiserver.TestServer;
import mix.mixupload.AppTestRunner;
import mix.mixupload.Jobs;
import mix.mixupload.presentation.login.LoginActivity;
import mix.mixupload.presentation.main.MainActivity;
import unnamed.ViewIds;

/** My profile jobs J44 to J51 and the account jobs J09, J10 and J11, from the drawer header's profile. */
@RunWith(AppTestRunner.class)
public class MyProfileJobsTest {

    /**
     * The main activity every helper finds its views in; it is replaced before each test.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Jobs.freshStart();
        // mainScreen must follow freshStart, since it needs the fresh state to sign in from.
        main = Jobs.mainScreen();
    }

    @After
    public void tearDown() {
        Jobs.endProcess();
    }

    @Test
    public void j44_myProfileShowsTheAccountAndItsRowsOpenTheirScreens() {
        openProfile();

        // The profile loads from the server, so the wait ends when the account's login is shown.
        assertNotNull(Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "anna@example.org")));
        // rows and screens are parallel: the row at each index opens the fragment named at the
        // same index.
        int[] rows = {ViewIds.passwordTextView, ViewIds.aboutTextView, ViewIds.notificationsTextView, ViewIds.favoriteGenresTextView,
                ViewIds.supportTextView};
        String[] screens = {"MyProfilePasswordFragment", "MyProfileAboutFragment", "MyProfileNotificationsFragment",
                "FavoriteGenresFragment", "MyProfileSupportFragment"};
        for (int i = 0; i < rows.length; i++) {
            click(rows[i]);
            Jobs.shown(main, screens[i]);
            // Going back to the profile before the next row keeps each row's click on the profile
            // screen.
            main.onBackPressed();
            Jobs.shown(main, "MyProfileFragment");
        }
        click(ViewIds.editAvatarImageView);
        // The avatar opens a dialog fragment held by the profile's child fragment manager, not the
        // activity's.
        assertNotNull(Jobs.waitFor(() -> Jobs.shown(main, "MyProfileFragment").getChildFragmentManager().findFragmentByTag("EditProfilePhotoDialog")));
    }

    @Test
    public void j45_anAvatarFromTheGalleryOrCameraIsUploadedAndRemoved() throws Exception {
        // Grants storage and camera permissions up front so the gallery and camera permission
        // checks pass.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File picked = new File(main.getCacheDir(), "picked.jpg");
        // The picture is 7 pixels wide, so avatarWidth() tells when this picture is the one shown.
        ImageIO.write(new BufferedImage(7, 9, BufferedImage.TYPE_INT_RGB), "png", picked);
        openProfile();

        avatarRow(ViewIds.uploadPhotoTextView);
        ShadowActivity.IntentForResult gallery = Jobs.waitFor(() -> shadowOf(main).getNextStartedActivityForResult());
        // Answers the gallery request with the file's URI as the chosen picture.
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Jobs.waitFor(() -> avatarWidth() == 7 ? true : null);

        // Registers a handler for ACTION_IMAGE_CAPTURE, since the package manager otherwise
        // resolves no camera app.
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.applicationInfo = new ApplicationInfo();
        cameraApp.activityInfo.packageName = cameraApp.activityInfo.applicationInfo.packageName = "camera";
        cameraApp.activityInfo.name = "camera.Shoot";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
        avatarRow(ViewIds.takePhotoTextView);
        ShadowActivity.IntentForResult camera = Jobs.waitFor(() -> shadowOf(main).getNextStartedActivityForResult());
        // The output address must come from the app's own provider authority.
        assertEquals("mix.mixupload.provider", ((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());
        // The camera app saves its photo to the file behind that address.
        ImageIO.write(new BufferedImage(5, 3, BufferedImage.TYPE_INT_RGB), "png", main.getCacheDir().listFiles((dir, name) -> name.startsWith("avatar"))[0]);
        // The camera result carries no data; the app must read the file it named in EXTRA_OUTPUT.
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // A width of 5 shows the camera picture has replaced the gallery one.
        Jobs.waitFor(() -> avatarWidth() == 5 ? true : null);

        avatarRow(ViewIds.removePhotoTextView);
        Jobs.waitFor(() -> "".equals(user("avatar")) ? true : null);
        // The server's picture for a user without one.
        Jobs.waitFor(() -> avatarWidth() == 64 ? true : null);
    }

    /** The width of the picture that my profile shows as the avatar. */
    private int avatarWidth() {
        // Picasso hands its pictures over in timed batches.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Goes through the fragment's own view, so the avatar read is the one on the profile
        // screen.
        Drawable shown = ((ImageView) Jobs.shown(main, "MyProfileFragment").requireView().findViewById(ViewIds.avatarImageView)).getDrawable();
        // Anything that is not a bitmap counts as 0, so waits for a real width keep polling.
        return shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap().getWidth() : 0;
    }

    private void avatarRow(int row) {
        click(ViewIds.editAvatarImageView);
        // The dialog is attached later than the click, so it is waited for by tag.
        DialogFragment dialog = Jobs.waitFor(() -> (DialogFragment) Jobs.shown(main, "MyProfileFragment").getChildFragmentManager()
                .findFragmentByTag("EditProfilePhotoDialog"));
        // Waits until the dialog's row view exists, then taps it.
        Jobs.waitFor(() -> (View) dialog.getDialog().findViewById(row)).performClick();
        Jobs.idle(100);
    }

    @Test
    public void j46_theNameAndUrlNameAreSavedAndShownAgain() {
        openProfile();
        Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "anna@example.org"));
        // Both name fields sit directly on the profile screen.
        assertTrue(main.findViewById(ViewIds.nameEditText).isShown() && main.findViewById(ViewIds.urlNameEditText).isShown());

        // Saved without any save button; type() lets the typing pause pass.
        type(ViewIds.nameEditText, "Anna K");
        Jobs.waitFor(() -> "Anna K".equals(user("name")) ? true : null);
        assertNotNull(Jobs.waitFor(() -> Jobs.findText(main.findViewById(ViewIds.nameTextView), "Anna K")));
        type(ViewIds.urlNameEditText, "bad name!");
        // "bad name!" must raise an error on the URL-name field.
        assertNotNull(Jobs.waitFor(() -> ((TextInputLayout) main.findViewById(ViewIds.urlNameInputLayout)).getError()));
        type(ViewIds.urlNameEditText, "anna-k");
        Jobs.waitFor(() -> "anna-k".equals(user("urlname")) ? true : null);

        // Opening another screen and then the profile again proves the values are reloaded, not
        // left over in the fields.
        main.onString("TOP_100_DRAWER_KEY");
        Jobs.shown(main, "Top100Fragment");
        openProfile();
        assertNotNull(Jobs.waitFor(() -> Jobs.findText(main.findViewById(ViewIds.urlNameEditText), "anna-k")));
        assertNotNull(Jobs.findText(main.findViewById(ViewIds.nameEditText), "Anna K"));
    }

    @Test
    public void j10_aNewPasswordIsSavedAndAMismatchRefused() throws Exception {
        openProfile();
        click(ViewIds.passwordTextView);
        Jobs.shown(main, "MyProfilePasswordFragment");

        type(ViewIds.currentPasswordEditText, "secret1");
        type(ViewIds.newPasswordEditText, "secret9");
        // The repeat differs from the new password, so the first save must be refused on the
        // repeat field.
        type(ViewIds.passwordRepeatEditText, "secret8");
        click(ViewIds.saveButton);
        assertNotNull(((TextInputLayout) main.findViewById(ViewIds.passwordRepeatInputLayout)).getError());
        type(ViewIds.passwordRepeatEditText, "secret9");
        click(ViewIds.saveButton);

        // A successful save returns to the profile before the server value is checked.
        Jobs.shown(main, "MyProfileFragment");
        assertEquals("secret9", user("password"));
        // Jobs.savedSession is given the login with the new password.
        Jobs.savedSession("anna@example.org", "secret9");
    }

    @Test
    public void j10_aShortNewPasswordOrAWrongCurrentOneIsRefused() {
        openProfile();
        click(ViewIds.passwordTextView);
        Jobs.shown(main, "MyProfilePasswordFragment");

        type(ViewIds.currentPasswordEditText, "secret1");
        // A three-letter password must put an error on the new-password field.
        type(ViewIds.newPasswordEditText, "abc");
        type(ViewIds.passwordRepeatEditText, "abc");
        click(ViewIds.saveButton);
        assertNotNull(((TextInputLayout) main.findViewById(ViewIds.newPasswordInputLayout)).getError());
        // With a wrong current password, the server refuses the change and the app shows its
        // message as a toast.
        type(ViewIds.currentPasswordEditText, "wrong1");
        type(ViewIds.newPasswordEditText, "secret9");
        type(ViewIds.passwordRepeatEditText, "secret9");
        click(ViewIds.saveButton);

        assertEquals("Wrong current password", Jobs.waitFor(() -> ShadowToast.getTextOfLatestToast()));
        // The server still holds the old password, and the password screen stays open.
        assertEquals("secret1", user("password"));
        Jobs.shown(main, "MyProfilePasswordFragment");
    }

    @Test
    public void j09_recoveringThePasswordFromSettingsMailsIt() {
        openProfile();
        click(ViewIds.passwordTextView);
        Jobs.shown(main, "MyProfilePasswordFragment");
        // The recover screen uses its own recoverButton, clicked again after the email is typed.
        click(ViewIds.recoverButton);
        Jobs.shown(main, "RecoverPasswordFragment");

        type(ViewIds.emailEditText, "anna@example.org");
        click(ViewIds.recoverButton);

        // The server records the mailing under a key that ends with the user id.
        Jobs.waitFor(() -> TestServer.server.state.has("mailed_password_101") ? true : null);
    }

    @Test
    public void j11_signingOutEndsTheSessionAndOpensTheLogin() {
        // The token is read before signing out so that its server session can be checked
        // afterwards.
        String token = main.getSharedPreferences("mix.mixupload_preferences", 0).getString("USER_TOKEN_V3_1", null);
        openProfile();

        click(ViewIds.logoutTextView);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent next = Jobs.waitFor(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Sign-out removes the saved token from preferences.
        assertNull(main.getSharedPreferences("mix.mixupload_preferences", 0).getString("USER_TOKEN_V3_1", null));
        // The server session for that token must be gone too.
        assertFalse(TestServer.server.state.getAsJsonObject("sessions").has(token));
    }

    @Test
    public void j11_whenTheServerRefusesTheSignOutNothingIsCleared() {
        String token = main.getSharedPreferences("mix.mixupload_preferences", 0).getString("USER_TOKEN_V3_1", null);
        openProfile();
        // Removing the session on the server makes the sign-out request fail with "Authorization
        // required".
        TestServer.server.state.getAsJsonObject("sessions").remove(token);

        click(ViewIds.logoutTextView);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals("Authorization required", Jobs.waitFor(() -> ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(main).getNextStartedActivity());
        // After the refusal, the saved token is left as it was and no screen is started.
        assertEquals(token, main.getSharedPreferences("mix.mixupload_preferences", 0).getString("USER_TOKEN_V3_1", null));
    }

    @Test
    public void j47_theBioIsSavedAndShownAgain() {
        openAboutRow(ViewIds.bioLayout, "ProfileBioFragment");
        type(ViewIds.bioEditText, "I play deep house.");
        click(ViewIds.doneButton);
        Jobs.waitFor(() -> "I play deep house.".equals(user("about")) ? true : null);

        // Reopening the bio screen must show the saved text read back.
        openAboutRow(ViewIds.bioLayout, "ProfileBioFragment");
        assertNotNull(Jobs.waitFor(() -> Jobs.findText(main.findViewById(ViewIds.bioEditText), "I play deep house.")));
    }

    @Test
    public void j49_theLocationIsPickedFromSuggestionsAndSaved() {
        openAboutRow(ViewIds.locationLayout, "MyProfileLocationFragment");
        // Typing a prefix brings up suggestions; tapRow picks the matching row.
        type(ViewIds.countryEditText, "Ger");
        tapRow("Germany");
        type(ViewIds.cityEditText, "Be");
        tapRow("Berlin");
        click(ViewIds.doneButton);

        // City and country are saved as the server's values for the picked rows, not as the names
        // typed.
        Jobs.waitFor(() -> "2950159".equals(user("city")) ? true : null);
        assertEquals("de", user("country"));
    }

    @Test
    public void j50_aFavouriteGenreIsSavedAndShownOnTheProfile() {
        openProfile();
        click(ViewIds.favoriteGenresTextView);
        Jobs.shown(main, "FavoriteGenresFragment");
        Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Deep House")).performClick();
        click(ViewIds.doneButton);

        // Picking "Deep House" saves the styles value "11".
        Jobs.waitFor(() -> "11".equals(user("styles")) ? true : null);
        Jobs.shown(main, "MyProfileFragment");
        // The saved genre must then be listed on the profile screen.
        assertNotNull(Jobs.waitFor(() -> Jobs.findText(main.findViewById(ViewIds.favoriteGenresRecyclerView), "Deep House")));
    }

    @Test
    public void j51_aNotificationSwitchIsSavedAndShownAgain() {
        openProfile();
        click(ViewIds.notificationsTextView);
        Jobs.shown(main, "MyProfileNotificationsFragment");
        // Waits for the "Comments" row so the switches are bound before one is toggled.
        Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Comments"));
        main.findViewById(ViewIds.emailSwitchView).performClick();
        click(ViewIds.doneButton);

        // Turning off the email switch saves "comments.email" in notifications_off.
        Jobs.waitFor(() -> "comments.email".equals(user("notifications_off")) ? true : null);
        Jobs.shown(main, "MyProfileFragment");
        click(ViewIds.notificationsTextView);
        Jobs.shown(main, "MyProfileNotificationsFragment");
        Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Comments"));
        assertFalse(((CompoundButton) main.findViewById(ViewIds.emailSwitchView)).isChecked());
        // Only the email switch was changed, so the push switch stays on.
        assertTrue(((CompoundButton) main.findViewById(ViewIds.pushSwitchView)).isChecked());
    }

    @Test
    public void j48_theGenderAndJobsChosenAreSaved() {
        openAboutRow(ViewIds.genderLayout, "MyProfileAboutFragment");
        DialogFragment gender = Jobs.waitFor(() -> (DialogFragment) Jobs.shown(main, "MyProfileAboutFragment").getChildFragmentManager()
                .findFragmentByTag("ChooseGenderDialog"));
        // The gender dialog window must fill the height.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, gender.getDialog().getWindow().getAttributes().height);
        // The first radio button saves "M", and the profile shows it as "Male".
        gender.getDialog().findViewById(ViewIds.firstRadiobutton).performClick();
        Jobs.waitFor(() -> "M".equals(user("gender")) ? true : null);
        assertNotNull(Jobs.waitFor(() -> Jobs.findText(main.findViewById(ViewIds.genderTextView), "Male")));

        click(ViewIds.jobsLayout);
        DialogFragment jobs = Jobs.waitFor(() -> (DialogFragment) Jobs.shown(main, "MyProfileAboutFragment").getChildFragmentManager()
                .findFragmentByTag("ChooseJobsDialogFragment"));
        // The "DJ" text is on the checkable view itself, which is why it is later cast to
        // CompoundButton.
        View dj = Jobs.waitFor(() -> Jobs.findText(jobs.getDialog().getWindow().getDecorView(), "DJ"));
        dj.performClick();
        jobs.getDialog().findViewById(ViewIds.saveButton).performClick();

        // Choosing DJ saves jobs as "1".
        Jobs.waitFor(() -> "1".equals(user("jobs")) ? true : null);
        // The pause lets the dialog close before it is opened again.
        Jobs.idle(500);
        click(ViewIds.jobsLayout);
        DialogFragment again = Jobs.waitFor(() -> (DialogFragment) Jobs.shown(main, "MyProfileAboutFragment").getChildFragmentManager()
                .findFragmentByTag("ChooseJobsDialogFragment"));
        // The reopened dialog must show DJ already checked.
        assertTrue(((CompoundButton) Jobs.waitFor(() -> Jobs.findText(again.getDialog().getWindow().getDecorView(), "DJ"))).isChecked());
    }

    private void openAboutRow(int row, String screen) {
        openProfile();
        click(ViewIds.aboutTextView);
        Jobs.shown(main, "MyProfileAboutFragment");
        click(row);
        Jobs.shown(main, screen);
    }

    private Fragment openProfile() {
        // The header's avatar row opens the profile.
        click(ViewIds.avatarLayout);
        // The drawer's closing animation needs drawing, which Robolectric leaves out: end it at once.
        ((DrawerLayout) main.findViewById(ViewIds.drawerLayout)).closeDrawer(GravityCompat.START, false);
        return Jobs.shown(main, "MyProfileFragment");
    }

    /** A field of anna's record on the server. */
    private static String user(String field) {
        // The first user in the server's list is the signed-in account.
        JsonObject anna = TestServer.server.state.getAsJsonArray("users").get(0).getAsJsonObject();
        // Gives null for a field that is absent or JSON null, so equals checks against it simply
        // fail and the waits keep polling.
        return anna.has(field) && !anna.get(field).isJsonNull() ? anna.get(field).getAsString() : null;
    }

    /** Taps the list row that shows this text. */
    private void tapRow(String text) {
        View view = Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), text));
        // The row's text view has no listener, so the loop climbs to the first ancestor that
        // handles clicks.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        Jobs.idle(100);
    }

    /**
     * setText fires the screen's text watchers just as typing would.
     */
    private void type(int id, String text) {
        ((TextView) main.findViewById(id)).setText(text);
        // The screen saves after a pause in typing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private void click(int id) {
        // Jobs.idle(100) after each tap lets the screen react before the next step.
        main.findViewById(id).performClick();
        Jobs.idle(100);
    }
}
