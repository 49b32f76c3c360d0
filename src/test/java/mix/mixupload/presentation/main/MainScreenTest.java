/*
 * Exercises the main activity reached through Jobs.mainScreen: the drawer keys sent through
 * onString, the offline notice, the Top 100 list and its filters, track links, notification
 * intents, and a genre screen narrowed by sub-genre. Tests read the fragment back stack and the
 * current argument from unnamed.AppConfig.INSTANCE and check results by finding text in the view
 * tree. Lists reload some time after a filter changes, so gone and afterDelay advance the main
 * looper 400 ms per poll until the text disappears or appears. Every test runs between
 * Jobs.freshStart and Jobs.endProcess, and the genre test edits the server's track data before the
 * screen asks for it.
 */
package mix.mixupload.presentation.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import apiserver.TestServer;
import mix.mixupload.AppTestRunner;
import mix.mixupload.Jobs;

/** J12, J13, J16 and J17: the main screen's drawer and the screens it opens. */
@RunWith(AppTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() {
        Jobs.freshStart();
    }

    @After
    public void tearDown() {
        Jobs.endProcess();
    }

    @Test
    public void j12_eachDrawerItemOpensItsScreen() throws Exception {
        MainActivity main = Jobs.mainScreen();

        // "Playlists" is on the screen the main activity opens with.
        assertNotNull(Jobs.findText(Jobs.screen(main), "Playlists"));
        // The genre list comes from the server, so the next line waits for one of its names.
        main.onString("GENRES_DRAWER_KEY");
        assertNotNull(Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Drum & Bass")));
        // Each pair is a drawer key and the fragment class name that Jobs.shown looks for after
        // that key is sent.
        String[][] items = {{"SEARCH_DRAWER_KEY", "SearchDrawerFragment"},
                {"PLAYLISTS_DRAWER_KEY", "PlaylistsDrawerFragment"}, {"FRIENDS_DRAWER_KEY", "FriendsDrawerFragment"},
                {"PAY_DRAWER_KEY", "SubscriptionFragment"}, {"MY_PROFILE_DRAWER_KEY", "MyProfileFragment"},
                {"TICKETS_DRAWER_KEY", "TicketsFragment"}, {"TOP_100_DRAWER_KEY", "Top100Fragment"}};
        for (String[] item : items) {
            main.onString(item[0]);
            // isAdded shows the fragment is attached to the activity, not merely created.
            assertTrue(Jobs.shown(main, item[1]).isAdded());
        }
        // Top 100 was opened last in the loop, and entry 0's first value holds its key.
        assertEquals("TOP_100_DRAWER_KEY", unnamed.AppConfig.INSTANCE.getBackstackFragments().get(0).getFirst());
        // The messages key opens no screen; it only shows the under-development toast.
        main.onString("MESSAGES_DRAWER_KEY");
        assertEquals(main.getString(mix.mixupload.R.string.under_development_message), ShadowToast.getTextOfLatestToast());
        // J60: crash reports name the signed-in user.
        assertEquals("anna@example.org", com.crashlytics.android.Crashlytics.userIdentifier);

        // The app is opened again while its process lives: the last screen, Top 100, shows its tracks.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A second MainActivity in the same process must reopen Top 100 without any drawer key
        // being sent.
        Jobs.shown(again, "Top100Fragment");
        assertNotNull(Jobs.waitFor(() -> Jobs.findText(Jobs.screen(again), "Night Drive")));
    }

    @Test
    public void j12_theOfflineNoticeFollowsTheConnection() throws Exception {
        MainActivity main = Jobs.mainScreen();
        // The offline notice is read once and checked again after the loss, so the same view
        // object must change its visibility.
        View notice = main.findCachedView(unnamed.ViewIds.offlineLayout);
        assertEquals(View.GONE, notice.getVisibility());

        ConnectivityManager manager = unnamed.AppDependencies.connectionManager.connectivityManager;
        // The network is kept before its info is cleared, so that each callback can be told which
        // network was lost.
        Network lost = manager.getActiveNetwork();
        shadowOf(manager).setActiveNetworkInfo(null);
        // Calls onLost on every callback the app registered, by hand, as a real loss would.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onLost(lost);
        }
        Jobs.idle(100);
        assertEquals(View.VISIBLE, notice.getVisibility());
    }

    @Test
    public void j16_top100ShowsTheServersTracksThenMixesThenACountrysTracks() throws Exception {
        MainActivity main = Jobs.mainScreen();

        main.onString("TOP_100_DRAWER_KEY");

        assertNotNull(Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Night Drive")));
        // The mixes tab replaces the track list; the following check proves the tracks are gone,
        // not merely pushed down.
        main.findViewById(mix.mixupload.R.id.mixesView).performClick();
        assertNotNull(afterDelay(main, "City Lights Mix"));
        assertNull(Jobs.findText(Jobs.screen(main), "Night Drive"));
        main.findViewById(mix.mixupload.R.id.tracksView).performClick();
        assertNotNull(afterDelay(main, "Night Drive"));
        // Germany keeps two of the tracks and must drop "Night Drive".
        chooseCountry(main, "Germany");
        gone(main, "Night Drive");
        assertNotNull(Jobs.findText(Jobs.screen(main), "Morning Tide"));
        assertNotNull(Jobs.findText(Jobs.screen(main), "Low Sun"));
        // The chart of 4 May 2024 has only what was out by then.
        main.findViewById(mix.mixupload.R.id.dateView).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate counts months from 0, so month 4 is the fifth month.
        date.updateDate(2024, 4, 4);
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Changing the date must drop "Low Sun" and keep "Morning Tide".
        gone(main, "Low Sun");
        assertNotNull(Jobs.findText(Jobs.screen(main), "Morning Tide"));
    }

    /** Picks the country in the screen's country list. */
    private static void chooseCountry(MainActivity main, String name) {
        main.findViewById(mix.mixupload.R.id.countryTextView).performClick();
        AlertDialog countries = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Clicks every item equal to the name; if no item matches, nothing is clicked and no error
        // is raised here.
        for (int i = 0; i < countries.getListView().getAdapter().getCount(); i++) {
            if (name.equals(countries.getListView().getAdapter().getItem(i))) {
                shadowOf(countries).clickOnItem(i);
            }
        }
    }

    /** Waits until the list, reloaded 300 ms after a filter changes, no longer shows the text. */
    private static void gone(MainActivity main, String text) {
        Jobs.waitFor(() -> {
            // Each poll moves the main looper 400 ms, past the 300 ms reload delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            // Returns null while the text is still found, so the wait keeps polling until it
            // disappears.
            return Jobs.findText(Jobs.screen(main), text) == null ? true : null;
        });
    }

    /** The list loads 300 ms after a filter changes. */
    private static View afterDelay(MainActivity main, String text) {
        return Jobs.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            return Jobs.findText(Jobs.screen(main), text);
        });
    }
    @Test
    public void j13_aTrackLinkOpensTheTracksDetails() throws Exception {
        // Signs in first; the link activity below opens within that session.
        Jobs.mainScreen();

        MainActivity linked = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://audio.example/track/1"))).setup().get();

        // The track id "1" at the end of the link path becomes the screen's argument.
        Jobs.shown(linked, "DeepLinkTrackDetailsFragment");
        assertEquals("1", unnamed.AppConfig.INSTANCE.getArgument());

        ((DrawerLayout) linked.findViewById(unnamed.ViewIds.drawerLayout)).closeDrawer(Gravity.START, false);
        // Everything below the link screen; after going back, the stack must equal this list.
        List<?> below = unnamed.AppConfig.INSTANCE.getBackstackFragments().subList(0, unnamed.AppConfig.INSTANCE.getBackstackFragments().size() - 1);
        linked.onBackPressed();
        Jobs.waitFor(() -> linked.getSupportFragmentManager().findFragmentByTag("DEEPLINK_TRACK_DETAILS_SCREEN_KEY") == null ? true : null);
        assertEquals(below, unnamed.AppConfig.INSTANCE.getBackstackFragments());
    }
    @Test
    public void j13_pushTopicsAreSubscribedAndNotificationsOpenTheirTargets() throws Exception {
        MainActivity main = Jobs.mainScreen();
        // The messaging instance's topics must include both the global topic and the one ending in
        // the user id 101.
        assertTrue(FirebaseMessaging.a().topics.containsAll(Arrays.asList("android.global", "android.user.101")));

        // createTargetIntent takes a target type and a value; a ticket target opens
        // TicketDetailsFragment with that value, "7", as its argument.
        MainActivity ticket = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createTargetIntent(main, "NOTIFICATION_TICKET", "7")).setup().get();
        Jobs.shown(ticket, "TicketDetailsFragment");
        assertEquals("7", unnamed.AppConfig.INSTANCE.getArgument());
        MainActivity profile = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createTargetIntent(main, "NOTIFICATION_PROFILE", "102")).setup().get();
        Jobs.shown(profile, "ProfileFragment");
        MainActivity url = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createTargetIntent(main, "NOTIFICATION_URL", "https://audio.example/news")).setup().get();
        // A URL target starts another activity whose data is the URL, instead of showing a
        // fragment.
        assertEquals("https://audio.example/news", shadowOf(url).getNextStartedActivity().getDataString());
    }

    @Test
    public void j17_aSavedGenreFromTheDrawerShowsItsTracksAndASubGenreNarrowsThem() throws Exception {
        MainActivity main = Jobs.mainScreen();

        // Sets the first server track's stylepart to "11" before the genre screen loads, so that
        // track passes the "Deep House" sub-genre filter checked at the end.
        TestServer.server.state.getAsJsonArray("tracks").get(0).getAsJsonObject().addProperty("stylepart", "11");
        // "1" is not a drawer key; the assertions that follow expect the genre screen with "Night
        // Drive" and "Low Sun".
        main.onString("1");

        assertNotNull(Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Night Drive")));
        assertNotNull(Jobs.findText(Jobs.screen(main), "Low Sun"));
        assertNull(Jobs.findText(Jobs.screen(main), "Morning Tide"));
        chooseCountry(main, "Germany");
        gone(main, "Night Drive");
        assertNotNull(Jobs.findText(Jobs.screen(main), "Low Sun"));
        // "All countries" lifts the country filter, so "Night Drive" must come back.
        chooseCountry(main, "All countries");
        assertNotNull(afterDelay(main, "Night Drive"));
        // The tabs' white text stands on a coloured row.
        TextView tab = (TextView) Jobs.findText(Jobs.screen(main), "New mixes");
        // The row is the tab text's grandparent; its background must be a plain colour different
        // from the text colour.
        Drawable row = ((View) tab.getParent().getParent()).getBackground();
        assertTrue(row instanceof ColorDrawable && ((ColorDrawable) row).getColor() != tab.getCurrentTextColor());
        View part = Jobs.waitFor(() -> Jobs.findText(main.findViewById(unnamed.ViewIds.stylePartsRecyclerView), "Deep House"));
        // The sub-genre's text view has no listener, so the loop climbs to the first ancestor that
        // has one.
        while (!part.hasOnClickListeners()) {
            part = (View) part.getParent();
        }
        part.performClick();
        // Only the track given stylepart "11" stays, so "Low Sun" goes and "Night Drive" remains.
        gone(main, "Low Sun");
        assertNotNull(Jobs.findText(Jobs.screen(main), "Night Drive"));
    }
}
