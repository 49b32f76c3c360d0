package mix.mixupload.presentation.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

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
        query.setText("o");
        ((View) Jobs.findText(Jobs.screen(main), "Style").getParent()).performClick();
        Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Techno")).performClick();
        main.findViewById(unnamed.ViewIds.saveButton).performClick();
        Jobs.<View>waitFor(() -> main.findViewById(unnamed.ViewIds.searchButton)).performClick();

        Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Morning Tide"));
        assertNull(Jobs.findText(Jobs.screen(main), "Night Drive"));
        assertEquals("{\"SEARCH_BY_STYLES_ID\":[\"2\"]}", main.getSharedPreferences("mix.mixupload_preferences", 0).getString("SEARCH_FILTERS_DATA_PREF_KEY", null));

        // Nothing matches: the empty state shows.
        main.findViewById(unnamed.ViewIds.searchButton).performClick();
        Jobs.<EditText>waitFor(() -> main.findViewById(unnamed.ViewIds.searchEditText)).setText("zzz");
        main.findViewById(unnamed.ViewIds.searchButton).performClick();
        assertNotNull(Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Nothing found")));
    }
}
