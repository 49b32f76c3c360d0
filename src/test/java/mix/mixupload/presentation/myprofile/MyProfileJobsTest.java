package mix.mixupload.presentation.myprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;

import apiserver.TestServer;
import mix.mixupload.AppTestRunner;
import mix.mixupload.Jobs;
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
