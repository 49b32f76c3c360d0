package mix.mixupload.presentation.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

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
    public void j12_theDrawerListsTheScreensAndOpensTheChosenOne() throws Exception {
        MainActivity main = Jobs.mainScreen();

        assertNotNull(Jobs.findText(Jobs.screen(main), "Top 100"));
        assertNotNull(Jobs.findText(Jobs.screen(main), "Playlists"));
        main.onString("TOP_100_DRAWER_KEY");
        Fragment shown = Jobs.waitFor(() -> {
            Fragment f = main.getSupportFragmentManager().findFragmentById(unnamed.ViewIds.mainContainer);
            return f != null && f.getClass().getSimpleName().equals("Top100Fragment") ? f : null;
        });
        assertTrue(shown.isAdded());
        assertEquals("TOP_100_DRAWER_KEY", main.getSharedPreferences("mix.mixupload_preferences", 0).getString("PREVIOUS_SCREEN_NAMES_2.6.1", null));
    }

    @Test
    public void j16_top100ShowsTheServersTracks() throws Exception {
        MainActivity main = Jobs.mainScreen();

        main.onString("TOP_100_DRAWER_KEY");

        assertNotNull(Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Night Drive")));
    }
    @Test
    public void j13_aTrackLinkOpensTheTracksDetails() throws Exception {
        Jobs.mainScreen();

        MainActivity linked = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://audio.example/track/1"))).setup().get();

        Jobs.waitFor(() -> {
            Fragment f = linked.getSupportFragmentManager().findFragmentById(unnamed.ViewIds.mainContainer);
            return f != null && f.getClass().getSimpleName().equals("DeepLinkTrackDetailsFragment") ? f : null;
        });
        assertEquals("1", unnamed.AppConfig.INSTANCE.getArgument());
    }
    @Test
    public void j17_aSavedGenreFromTheDrawerShowsItsTracks() throws Exception {
        MainActivity main = Jobs.mainScreen();

        main.onString("1");

        assertNotNull(Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Night Drive")));
        assertNull(Jobs.findText(Jobs.screen(main), "Morning Tide"));
    }
}
