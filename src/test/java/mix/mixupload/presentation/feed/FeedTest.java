/*
 * Drives the feed and its settings through the main screen against the test server: each test
 * seeds or leaves the server's JSON state, signs in with a saved session, acts on views found by
 * text or id, and waits with Jobs for the app's threads. Lists are checked by item count and by
 * which titles can be found on screen, and saved settings are read back from the server.
 */
package mix.mixupload.presentation.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import apiserver.TestServer;
import mix.mixupload.AppTestRunner;
import mix.mixupload.Jobs;
import mix.mixupload.presentation.main.MainActivity;

/** J14 and J15: the feed and its settings. */
@RunWith(AppTestRunner.class)
public class FeedTest {

    @Before
    public void setUp() {
        // Every test starts from empty app singletons and a reset server, so state changed by one
        // test is not seen by the next.
        Jobs.freshStart();
    }

    @After
    public void tearDown() {
        Jobs.endProcess();
    }

    @Test
    public void j14_theFeedListsItsTracksPageByPageAndCanSkipListenedOnes() throws Exception {
        // anna follows House (its part Deep House) and has listened to Low Sun; 20 newer House tracks fill the first page.
        JsonObject anna = TestServer.server.state.getAsJsonArray("users").get(0).getAsJsonObject();
        // With a followed style already set, the feed loads tracks at once instead of opening its
        // settings first, unlike j15.
        anna.add("feed_settings", JsonParser.parseString("{styles: ['11'], artists: {}, labels: {}, users: {}}"));
        anna.add("listened", JsonParser.parseString("['4']"));
        JsonArray tracks = TestServer.server.state.getAsJsonArray("tracks");
        for (int i = 10; i < 30; i++) {
            // Each copy of the first seed track keeps its other fields and so passes the same
            // filter; only id, title and date change.
            JsonObject track = tracks.get(0).getAsJsonObject().deepCopy();
            track.addProperty("id", String.valueOf(i));
            track.addProperty("title", "New " + i);
            track.addProperty("added_at", "2025-01-" + i);
            tracks.add(track);
        }
        MainActivity main = Jobs.mainScreen();

        RecyclerView list = main.findViewById(unnamed.ViewIds.tracksRecyclerView);
        // New 29 showing means the first page has arrived; it holds exactly the 20 added tracks.
        Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "New 29"));
        assertEquals(20, list.getAdapter().getItemCount());
        // Scrolling far past the end makes the list ask for its next page; the three matching seed
        // tracks bring the count from 20 to 23.
        list.scrollBy(0, 100000);
        Jobs.waitFor(() -> list.getAdapter().getItemCount() == 23 ? true : null);
        list.scrollBy(0, 100000);
        Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Night Drive"));
        assertNotNull(Jobs.findText(Jobs.screen(main), "Low Sun"));
        assertNull(Jobs.findText(Jobs.screen(main), "Morning Tide"));

        main.findViewById(unnamed.ViewIds.skipListenedTracksImageView).performClick();
        // The switch waits 300 ms on the main thread's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Jobs.waitFor only runs tasks already due, so the delayed switch needed the clock moved
        // on above; the list then shows its first page again.
        Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "New 29"));
        list.scrollBy(0, 100000);
        // With listened tracks skipped, Low Sun drops out: 23 rows less one gives 22.
        Jobs.waitFor(() -> list.getAdapter().getItemCount() == 22 ? true : null);
        list.scrollBy(0, 100000);
        Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Night Drive"));
        assertNull(Jobs.findText(Jobs.screen(main), "Low Sun"));
    }

    @Test
    public void j15_aNewUserChoosesAStyleAndAnArtistAndTheFeedShowsTheirTracks() throws Exception {
        // Unlike j14, nothing is seeded, so this user's settings on the server start empty.
        MainActivity main = Jobs.mainScreen();

        // With nothing chosen yet, the feed opens its settings first.
        Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Techno")).performClick();
        Jobs.findText(Jobs.screen(main), "Artists").performClick();
        ((EditText) main.findViewById(unnamed.ViewIds.searchEditText)).setText("mira");
        // Typing into the search field starts an artist search; waiting for the found name covers
        // the server round trip before it is tapped.
        Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Mira Sol")).performClick();
        main.findViewById(unnamed.ViewIds.saveButton).performClick();

        // Saving closes the settings, and the feed then shows only tracks matching the chosen
        // style or artist.
        Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Night Drive"));
        assertNotNull(Jobs.findText(Jobs.screen(main), "Morning Tide"));
        assertNotNull(Jobs.findText(Jobs.screen(main), "City Lights Mix"));
        assertNull(Jobs.findText(Jobs.screen(main), "Low Sun"));
        JsonObject saved = TestServer.server.state.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("feed_settings");
        // The server keeps styles as a list of ids and artists as a map from a key to the shown
        // name.
        assertEquals("[\"21\"]", saved.get("styles").toString());
        assertEquals("{\"mirasol\":\"Mira Sol\"}", saved.get("artists").toString());
    }

    @Test
    public void savingSettingsWithNothingChosenKeepsThemOpenWithAMessage() throws Exception {
        MainActivity main = Jobs.mainScreen();
        Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Artists"));

        main.findViewById(unnamed.ViewIds.saveButton).performClick();

        // Saving with no style or artist chosen only shows a toast; the settings stay open and the
        // server's styles remain the empty list.
        assertEquals("Choose at least one filter", Jobs.waitFor(ShadowToast::getTextOfLatestToast));
        assertNotNull(Jobs.findText(Jobs.screen(main), "Artists"));
        JsonObject saved = TestServer.server.state.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("feed_settings");
        assertEquals("[]", saved.get("styles").toString());
    }

    @Test
    public void aStylesSubStylesAreChosenOnTheirOwnScreen() throws Exception {
        MainActivity main = Jobs.mainScreen();
        // No frames are drawn here, so the drawer's slide never ends: it shuts at once, as the slide would.
        ((DrawerLayout) main.findViewById(unnamed.ViewIds.drawerLayout)).closeDrawer(GravityCompat.START, false);

        // A long click on a style opens its sub-styles on their own screen, where one is picked
        // and saved, returning to the main settings.
        Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "House")).performLongClick();
        Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Deep House")).performClick();
        main.findViewById(unnamed.ViewIds.saveButton).performClick();
        Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Artists"));
        main.findViewById(unnamed.ViewIds.saveButton).performClick();

        Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Night Drive"));
        JsonObject saved = TestServer.server.state.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("feed_settings");
        // Picking the sub-style Deep House stores id 11, the same id j14 seeds as followed.
        assertEquals("[\"11\"]", saved.get("styles").toString());
    }
}
