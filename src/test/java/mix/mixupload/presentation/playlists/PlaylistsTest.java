/*
 * Drives the playlist screens under Robolectric against the test server's JSON state. Tests edit
 * the server's playlists and the user's plan directly, open screens through the drawer, and check
 * rows, dialogs, started intents, saved preferences and files under the app's files directory. The
 * helper downloaded pumps queued download starts into one DownloadTrackService held in the
 * downloads field, then reads the offline status that DownloadController keeps for playlist p1.
 * setUp gives DownloadController its repository, and tearDown clears its tracks before ending the
 * process, so one test's downloads never reach the next.
 */
package mix.mixupload.presentation.playlists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;

import apiserver.TestServer;
import mix.mixupload.AppTestRunner;
import mix.mixupload.Jobs;
import mix.mixupload.presentation.main.MainActivity;
import mix.mixupload.presentation.main.playlist.DownloadTrackService;
import unnamed.DownloadController;
import unnamed.DownloadTrackHelper;
import unnamed.MixPlayer;
import unnamed.ViewIds;

/** J32 to J37: the user's playlists, one playlist's screen, offline downloads and their settings. */
@RunWith(AppTestRunner.class)
public class PlaylistsTest {

    /**
     * JUnit builds a new test object for each test, so this is null at the start of every test and
     * is built on the first download start.
     */
    private DownloadTrackService downloads;

    @Before
    public void setUp() throws Exception {
        Jobs.freshStart();
        // The download queue of this process, as the app's start makes it (see Jobs.freshStart).
        DownloadController.repository = unnamed.ServiceLocator.getGraph().createSearchFriendsRepository();
    }

    @After
    public void tearDown() {
        // The download queue of this process ends with it.
        DownloadController.clearAllTracks(RuntimeEnvironment.getApplication());
        Jobs.endProcess();
    }

    @Test
    public void j32_thePlaylistsScreenListsTheUsersPlaylists() throws Exception {
        MainActivity main = playlists();

        assertNotNull(Jobs.findText(Jobs.screen(main), "Favourites"));
    }

    @Test
    public void j32_withoutANetworkTheLastListShown() throws Exception {
        MainActivity main = playlists();
        // Renames the server's copy only; with the network gone, the screen must still show the
        // old name.
        named("Favourites").addProperty("name", "Loved");
        ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see itself as offline.
        shadowOf(network).setActiveNetworkInfo(null);

        // Switching to another drawer and back makes the playlists screen load again.
        main.onString("TOP_100_DRAWER_KEY");
        Jobs.idle(200);
        main.onString("PLAYLISTS_DRAWER_KEY");
        Jobs.idle(500);

        assertNotNull(Jobs.findText(Jobs.screen(main), "Favourites"));
        assertNull(Jobs.findText(Jobs.screen(main), "Loved"));
    }

    @Test
    public void j33_aPlaylistIsCreatedRenamedAndDeleted() throws Exception {
        MainActivity main = playlists();

        // The add button opens a name dialog; answer fills it in and confirms it.
        main.findViewById(ViewIds.addPlaylistButton).performClick();
        answer("Road Trip");
        Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Road Trip"));
        assertEquals("Road Trip", named("Road Trip").get("name").getAsString());

        // Renaming goes through the row's edit button and the same kind of dialog, and the server
        // then has no playlist by the old name.
        View row = row(main, "Road Trip");
        row.findViewById(ViewIds.editButton).performClick();
        answer("Long Road");
        Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Long Road"));
        assertNull(named("Road Trip"));

        RecyclerView list = main.findViewById(ViewIds.playlistsRecyclerView);
        // Deletes by a left swipe on the row's view holder; the wait ends when the row is gone.
        swipe(list, list.getChildViewHolder(row(main, "Long Road")));
        Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Long Road") == null ? true : null);
        assertNull(named("Long Road"));
        assertNotNull(Jobs.findText(Jobs.screen(main), "Favourites"));
    }

    @Test
    public void j33_deletingTheLastPlaylistLeavesNoRowOfIt() throws Exception {
        MainActivity main = playlists();

        RecyclerView list = main.findViewById(ViewIds.playlistsRecyclerView);
        // Deletes the only playlist, so the list must end up with no row for it.
        swipe(list, list.getChildViewHolder(row(main, "Favourites")));
        Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Favourites") == null ? true : null);
        assertNull(named("Favourites"));
    }

    @Test
    public void j34_aPlaylistOpensWithItsTracksAndATapPlaysThem() throws Exception {
        // Clears the player so currentTrack and currentRepository reflect only this tap.
        MixPlayer.instance.clearState();
        MainActivity main = playlists();

        row(main, "Favourites").performClick();
        Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Low Sun"));
        assertEquals("PlaylistFragment", shown(main).getClass().getSimpleName());
        row(main, "Night Drive").performClick();
        Jobs.idle(200);

        // Night Drive has id "1", and the queue holds the playlist's two tracks.
        assertEquals("1", MixPlayer.currentTrack.id);
        assertEquals(2, MixPlayer.currentRepository.items.size());
        // The start of the music service stays queued here, since nothing delivers it.
        assertEquals("ACTION_START", shadowOf(main.getApplication()).getNextStartedService().getAction());
    }

    @Test
    public void j34_aPaidPlaylistOpensThePaymentScreenForAFreeUser() throws Exception {
        MainActivity main = withPaidPlaylist();

        row(main, "Club Hits").performClick();

        // A free user's tap replaces the main container's fragment with the payment screen, tagged
        // PAY_DRAWER_KEY.
        Jobs.waitFor(() -> "PAY_DRAWER_KEY".equals(shown(main).getTag()) ? true : null);
    }

    @Test
    public void j34_aPaidPlaylistOpensForAPremiumUser() throws Exception {
        premium();
        MainActivity main = withPaidPlaylist();

        row(main, "Club Hits").performClick();

        Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Low Sun"));
        assertEquals("PlaylistFragment", shown(main).getClass().getSimpleName());
        // A PRO user who never chose hears what the music settings show: high quality.
        row(main, "Night Drive").performClick();
        Jobs.idle(200);
        assertTrue(MixPlayer.currentTrack.url, MixPlayer.currentTrack.url.endsWith("tracks/1-hq.mp3"));
    }

    /** The playlists screen, with anna's paid playlist "Club Hits" (the tracks of Favourites) on the server. */
    private MainActivity withPaidPlaylist() throws Exception {
        // deepCopy keeps Favourites unchanged, while the copy gets its own id, name and paid
        // access.
        JsonObject paid = named("Favourites").deepCopy();
        paid.addProperty("id", "p9");
        paid.addProperty("name", "Club Hits");
        paid.addProperty("access_type", "paid");
        TestServer.server.state.getAsJsonArray("playlists").add(paid);
        MainActivity main = playlists();
        Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Club Hits"));
        return main;
    }

    @Test
    public void j35_sharingAPlaylistSendsItsNameAndLink() throws Exception {
        MainActivity main = playlists();
        row(main, "Favourites").performClick();
        Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Low Sun"));

        main.findViewById(ViewIds.sharePlaylistButton).performClick();

        // The share button starts a chooser that wraps the actual ACTION_SEND intent.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("shares the playlist Favourites"));
        // The link ends with the playlist's id, p1 for Favourites.
        assertTrue(text, text.endsWith("/playlist/p1"));
    }

    @Test
    public void j36_aPlaylistMadeAvailableOfflineIsDownloadedIntoTheAppsFilesAndRemoved() throws Exception {
        premium();
        MainActivity main = playlists();
        row(main, "Favourites").performClick();
        Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Low Sun"));
        // On mobile data, with Wi-Fi only on (its default), nothing downloads.
        main.findViewById(ViewIds.offlineSwitch).performClick();
        Jobs.idle(500);
        // Delivers any download starts and idles, so a download that wrongly began would have had
        // time to write its file.
        downloaded();
        Jobs.idle(500);
        assertFalse(new File(main.getFilesDir(), "tracks/1.mp3").exists());
        // Switches offline back off before downloadFavourites switches it on again on Wi-Fi.
        main.findViewById(ViewIds.offlineSwitch).performClick();

        File tracks = downloadFavourites(main);
        // The server's audio of a three-minute track: a 44-byte header and three seconds at 8000 bytes each.
        assertEquals(44 + 3 * 8000, new File(tracks, "1.mp3").length());
        assertEquals(44 + 3 * 8000, new File(tracks, "4.mp3").length());
        assertEquals("Juno Park - Low Sun", ((TextView) main.findViewById(mix.mixupload.R.id.subtitle)).getText().toString());

        // Switching offline off removes the copy: the status drops to 0, the tracks folder is
        // emptied and the switch is unchecked.
        main.findViewById(ViewIds.offlineSwitch).performClick();

        Jobs.waitFor(() -> downloaded() == 0 ? true : null);
        assertEquals(0, tracks.list().length);
        assertFalse(((Switch) main.findViewById(ViewIds.offlineSwitch)).isChecked());
    }

    @Test
    public void j36_aDownloadedPlaylistOpensWithoutANetworkFromWhatTheAppKeeps() throws Exception {
        premium();
        MainActivity main = playlists();
        row(main, "Favourites").performClick();
        Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Low Sun"));
        downloadFavourites(main);
        ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // From here the app has no network, so the list and tracks below come from what it kept.
        shadowOf(network).setActiveNetworkInfo(null);

        main.onString("PLAYLISTS_DRAWER_KEY");
        Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Favourites"));
        row(main, "Favourites").performClick();

        RecyclerView list = Jobs.waitFor(() -> main.findViewById(ViewIds.tracksRecyclerView));
        // The adapter must hold both tracks and the switch must stay on, both read from the kept
        // copy.
        Jobs.waitFor(() -> list.getAdapter().getItemCount() == 2 ? true : null);
        assertNotNull(Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Low Sun")));
        assertTrue(((Switch) main.findViewById(ViewIds.offlineSwitch)).isChecked());
    }

    @Test
    public void j36_aFreeUserIsSentToThePaymentScreenByTheOfflineSwitch() throws Exception {
        MainActivity main = playlists();
        row(main, "Favourites").performClick();
        Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Low Sun"));

        // For a free user the switch opens the payment screen, and no file is written.
        main.findViewById(ViewIds.offlineSwitch).performClick();

        Jobs.waitFor(() -> "PAY_DRAWER_KEY".equals(shown(main).getTag()) ? true : null);
        assertFalse(new File(main.getFilesDir(), "tracks/1.mp3").exists());
    }

    @Test
    public void j37_theDownloadNetworkChosenInTheMusicSettingsIsKept() throws Exception {
        premium();
        MainActivity main = Jobs.mainScreen();
        // The avatar opens the profile; the drawer is closed at once, without animation, before
        // the music settings are opened.
        main.findViewById(ViewIds.avatarLayout).performClick();
        ((DrawerLayout) main.findViewById(ViewIds.drawerLayout)).closeDrawer(GravityCompat.START, false);
        Jobs.waitFor(() -> main.<View>findViewById(mix.mixupload.R.id.musicTextView)).performClick();
        Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Wi-Fi only"));
        // A PRO user who hasn't chosen sees Wi-Fi only and High as the defaults.
        assertNotNull(Jobs.findText(Jobs.screen(main), "High"));

        main.findViewById(ViewIds.downloadLayout).performClick();
        Jobs.idle(100);
        // The network chooser is a dialog fragment in the shown fragment's child manager; its
        // second radio button picks Any network.
        Fragment chooser = shown(main).getChildFragmentManager().findFragmentByTag("ChooseDownloadNetworkDialogFragment");
        chooser.requireView().findViewById(ViewIds.secondRadiobutton).performClick();

        assertNotNull(Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Any network")));
        // The read's default is true, so false here proves the choice was written.
        assertFalse(main.getSharedPreferences("mix.mixupload_preferences", 0).getBoolean("IS_WI_FI_ONLY_V5", true));
    }

    @Test
    public void j37_aFreeUserIsSentToThePaymentScreenByTheQualityChooser() throws Exception {
        MainActivity main = Jobs.mainScreen();
        main.findViewById(ViewIds.avatarLayout).performClick();
        ((DrawerLayout) main.findViewById(ViewIds.drawerLayout)).closeDrawer(GravityCompat.START, false);
        Jobs.waitFor(() -> main.<View>findViewById(mix.mixupload.R.id.musicTextView)).performClick();
        Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Low"));

        // For a free user the quality row opens the payment screen.
        main.findViewById(ViewIds.qualityLayout).performClick();

        Jobs.waitFor(() -> "PAY_DRAWER_KEY".equals(shown(main).getTag()) ? true : null);
    }

    /** On Wi-Fi, switches the open playlist's offline copy on and lets the download service run to its end. */
    private File downloadFavourites(MainActivity main) {
        ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi satisfies the Wi-Fi only default, so clicking the switch starts the downloads.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        main.findViewById(ViewIds.offlineSwitch).performClick();
        // Waits until the kept status of p1 reads 3; callers then expect both track files to be
        // present.
        Jobs.waitFor(() -> downloaded() == 3 ? true : null);
        return new File(main.getFilesDir(), "tracks");
    }

    /** Anna's plan on the server is a paid one with downloads, offline playlists and high quality. */
    private static void premium() {
        JsonObject plan = new JsonObject();
        plan.addProperty("id", 2);
        plan.addProperty("type", "pro");
        JsonArray features = new JsonArray();
        features.add("download");
        features.add("offline");
        features.add("high_quality");
        plan.add("features", features);
        // Sets or replaces the first user's premium plan: id 2, type pro, and the three features
        // listed.
        TestServer.server.state.getAsJsonArray("users").get(0).getAsJsonObject().add("premium", plan);
    }

    /**
     * Runs the download service for each start the app asks of it, as Android would, and returns
     * the offline status of the playlist p1 that the app keeps.
     */
    private int downloaded() {
        Intent intent;
        // Drains every queued start but only runs those for DownloadTrackService; other starts,
        // such as the music service's, are taken off the queue and dropped.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent().getClassName().equals(DownloadTrackService.class.getName())) {
                if (downloads == null) {
                    downloads = Robolectric.buildService(DownloadTrackService.class, intent).create().get();
                }
                downloads.onStartCommand(intent, 0, 1);
            }
        }
        // Returns the first kept entry with id p1, or -1 when none is kept, for example after
        // tearDown's clear.
        for (DownloadTrackHelper entry : DownloadController.getAllTracks()) {
            if (entry.getId().equals("p1")) {
                return entry.getOfflineStatus();
            }
        }
        return -1;
    }

    private MainActivity playlists() throws Exception {
        // Opens the main screen on the playlists drawer and waits until Favourites is listed.
        MainActivity main = Jobs.mainScreen();
        main.onString("PLAYLISTS_DRAWER_KEY");
        Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Favourites"));
        return main;
    }

    private static Fragment shown(MainActivity main) {
        // The fragment shown in the main container; null while none is attached.
        return main.getSupportFragmentManager().findFragmentById(ViewIds.mainContainer);
    }

    /** The clickable row that shows this text. */
    private static View row(MainActivity main, String text) {
        // Climbs until the parent is the RecyclerView, so the result is the item view that
        // getChildViewHolder accepts.
        View view = Jobs.findText(Jobs.screen(main), text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Types the name into the dialog shown last and confirms it. */
    private static void answer(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Takes the first EditText found depth-first in the dialog, then presses its positive
        // button for either AlertDialog class.
        EditText input = editText(dialog.getWindow().getDecorView());
        input.setText(name);
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        Jobs.idle(100);
    }

    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        // Searches children in order, depth-first, and returns the first match; returns null when
        // there is none or the view is not a group.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A swipe across the row, as the list's touch helper reports it when it is let go. */
    private static void swipe(RecyclerView list, RecyclerView.ViewHolder row) throws Exception {
        // Calls the touch helper's private callback with a left swipe directly; if the list has no
        // ItemTouchHelper, nothing happens.
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                java.lang.reflect.Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                ((ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(i))).onSwiped(row, ItemTouchHelper.LEFT);
            }
        }
    }

    /** The server's playlist with this name, or null. */
    private static JsonObject named(String name) {
        for (JsonElement e : TestServer.server.state.getAsJsonArray("playlists")) {
            // Returns the first playlist with that exact name; a playlist without a name field
            // would throw here.
            if (e.getAsJsonObject().get("name").getAsString().equals(name)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
