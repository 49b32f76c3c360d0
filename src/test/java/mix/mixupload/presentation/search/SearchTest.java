/*
 * Tests track search, which is reached from the drawer. A query is typed into the search edit
 * text. filter() opens a filter row's choice screen, toggles one choice and saves. The search
 * button then runs the query. The first test checks results under the style and vocal filters, the
 * filter set saved in preferences, and the empty state. The second test grows the server's tracks
 * past one page and checks that scrolling loads the rest.
 */
package mix.mixupload.presentation.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import apiserver.TestServer;
import mix.mixupload.AppTestRunner;
import mix.mixupload.Jobs;
import mix.mixupload.presentation.main.MainActivity;

/** J18: search tracks with filters. */
@RunWith(AppTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() {
        Jobs.freshStart();
    }

    @After
    public void tearDown() {
        Jobs.endProcess();
    }

    @Test
    public void j18_aQueryWithAStyleFilterListsJustTheMatchingTracks() throws Exception {
        MainActivity main = Jobs.mainScreen();
        // A new user starts on the feed settings.
        Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Artists"));
        main.onString("SEARCH_DRAWER_KEY");
        // No frames are drawn here, so the drawer's slide never ends: it shuts at once, as the slide would.
        ((DrawerLayout) main.findViewById(unnamed.ViewIds.drawerLayout)).closeDrawer(GravityCompat.START, false);

        // Every seed track has an "o" in its title or artist; Morning Tide alone is Techno.
        EditText query = Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Style") != null ? main.findViewById(unnamed.ViewIds.searchEditText) : null);
        // The letter o matches every seed track, so any narrowing comes from the filters alone.
        query.setText("o");
        // Turns Techno on. The saved filters then hold style id 2 under SEARCH_BY_STYLES_ID.
        filter(main, "Style", "Techno");
        Jobs.<View>waitFor(() -> main.findViewById(unnamed.ViewIds.searchButton)).performClick();

        Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Morning Tide"));
        assertNull(Jobs.findText(Jobs.screen(main), "Night Drive"));
        // The preferences keep the filter set as JSON, which is why later searches still have it.
        assertEquals("{\"SEARCH_BY_STYLES_ID\":[\"2\"]}", main.getSharedPreferences("mix.mixupload_preferences", 0).getString("SEARCH_FILTERS_DATA_PREF_KEY", null));

        // Nothing matches: the empty state shows.
        main.findViewById(unnamed.ViewIds.searchButton).performClick();
        // The button is pressed once to reach the query field again and once more to run the new
        // text. The field is looked up anew each time.
        Jobs.<EditText>waitFor(() -> main.findViewById(unnamed.ViewIds.searchEditText)).setText("zzz");
        main.findViewById(unnamed.ViewIds.searchButton).performClick();
        // With no match for zzz, the list is empty and Nothing found shows.
        assertNotNull(Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Nothing found")));

        // The vocal tag in place of the style: just the tracks with vocals.
        main.findViewById(unnamed.ViewIds.searchButton).performClick();
        Jobs.<EditText>waitFor(() -> main.findViewById(unnamed.ViewIds.searchEditText)).setText("o");
        // Techno is still chosen from the first search, so this toggle turns it off. After the
        // next call, only the vocal filter is left.
        filter(main, "Style", "Techno");
        filter(main, "Vocals", "Vocal");
        Jobs.<View>waitFor(() -> main.findViewById(unnamed.ViewIds.searchButton)).performClick();
        // Night Drive appears and Low Sun does not, so the results now follow the vocal tag.
        Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Night Drive"));
        assertNull(Jobs.findText(Jobs.screen(main), "Low Sun"));
    }

    /** Opens the search's filter row and toggles the choice on its screen. */
    private static void filter(MainActivity main, String row, String choice) {
        ((View) Jobs.<View>waitFor(() -> Jobs.findText(Jobs.screen(main), row)).getParent()).performClick();
        // recyclerView is null until the choice screen opens. Until then the lambda yields null,
        // and the wait goes on. After that it yields the choice's text, which is clicked to toggle
        // it.
        Jobs.waitFor(() -> main.findViewById(unnamed.ViewIds.recyclerView) == null ? null
                : Jobs.findText(main.findViewById(unnamed.ViewIds.recyclerView), choice)).performClick();
        // Save closes the choice screen with its toggled set before the next step.
        main.findViewById(unnamed.ViewIds.saveButton).performClick();
    }

    @Test
    public void searchResultsComePageByPageAsTheListScrolls() throws Exception {
        JsonArray tracks = TestServer.server.state.getAsJsonArray("tracks");
        // Adds 21 copies of the first seed track, with ids 10 to 30 and titles such as Deep cut
        // 10. A deep cut query matches all 21 of them.
        for (int i = 10; i < 31; i++) {
            // deepCopy leaves the seed track unchanged while each copy gets its own id and title.
            JsonObject track = tracks.get(0).getAsJsonObject().deepCopy();
            track.addProperty("id", String.valueOf(i));
            track.addProperty("title", "Deep cut " + i);
            tracks.add(track);
        }
        MainActivity main = Jobs.mainScreen();
        Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Artists"));
        main.onString("SEARCH_DRAWER_KEY");
        Jobs.<EditText>waitFor(() -> main.findViewById(unnamed.ViewIds.searchEditText)).setText("deep cut");
        main.findViewById(unnamed.ViewIds.searchButton).performClick();

        RecyclerView list = Jobs.waitFor(() -> main.findViewById(unnamed.ViewIds.tracksRecyclerView));
        // The first page brings 20 rows, one short of the 21 matches.
        Jobs.waitFor(() -> list.getAdapter().getItemCount() == 20 ? true : null);
        // Scrolling far past the end shows the last row, which fetches the next page. The one
        // remaining match brings the count to 21.
        list.scrollBy(0, 100000);
        Jobs.waitFor(() -> list.getAdapter().getItemCount() == 21 ? true : null);
    }
}
