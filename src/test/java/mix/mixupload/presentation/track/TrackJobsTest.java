/*
 * Drives the app's main activity under Robolectric through the journeys a user takes from a
 * track's details: opening a track from a link, the list's long-press actions, comments and their
 * pages, likes, playlists, sending to a friend, sharing, downloading and profile links. Most tests
 * reach the details through details(), which opens the main screen and then a second MainActivity
 * started by a VIEW intent for track 1, waiting until its title "Night Drive" shows. Tests seed or
 * change TestServer.server.state before they act, expect the app to see those changes, and
 * afterwards read the same JSON state to check what the app sent. Work that finishes later is
 * awaited with Jobs.waitFor, whose lambdas return null until the awaited view, toast or state is
 * there and a non-null value once it is.
 */
package mix.mixupload.presentation.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import apiserver.TestServer;
import mix.mixupload.AppTestRunner;
import mix.mixupload.Jobs;
import mix.mixupload.R;
import mix.mixupload.presentation.main.MainActivity;
import unnamed.ViewIds;

/** J24 to J31: a track's details and what a user does with the track from there. */
@RunWith(AppTestRunner.class)
public class TrackJobsTest {

    @Before
    public void setUp() {
        Jobs.freshStart();
    }

    @After
    public void tearDown() {
        Jobs.endProcess();
    }

    @Test
    public void j24_aTrackLinkShowsTheTracksDetails() throws Exception {
        // details() has already waited for the title, so the label, artist and year are checked at
        // once; the comment "Great groove" may arrive after them, so it is waited for.
        View screen = details().requireView();

        assertNotNull(Jobs.findText(screen, "Deep Lab"));
        assertNotNull(Jobs.findText(screen, "Mira Sol"));
        assertNotNull(Jobs.findText(screen, "2024"));
        assertNotNull(Jobs.waitFor(() -> Jobs.findText(screen, "Great groove")));
    }

    @Test
    public void j24_j26_aTracksActionsInAListOpenItsDetailsAndLikeIt() throws Exception {
        MainActivity main = Jobs.mainScreen();
        main.onString("TOP_100_DRAWER_KEY");
        // The match is the title's text view, not the row, so the loop climbs the parents to the
        // first view with click listeners; that row owns the long-press menu.
        View row = Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Night Drive"));
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }

        row.performLongClick();
        // Item 1 of the long-press menu is the like; its effect is checked in the server state,
        // not on screen.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        JsonObject anna = TestServer.server.state.getAsJsonArray("users").get(0).getAsJsonObject();
        // String.valueOf turns a missing "likes" into "null", so the wait goes on until the array
        // is exactly ["1"].
        Jobs.waitFor(() -> String.valueOf(anna.get("likes")).equals("[\"1\"]") ? "" : null);
        row.performLongClick();
        // Item 2 opens the track's details as the fragment named TrackDetailsFragment2.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        View details = Jobs.shown(main, "TrackDetailsFragment2").requireView();
        Jobs.waitFor(() -> Jobs.findText(details, "Deep Lab"));
        // The count of "1" is the like made through the menu above, so the details read the likes
        // back from the server.
        assertEquals("1", ((TextView) details.findViewById(ViewIds.likesCountTextView)).getText().toString());
    }

    @Test
    public void j25_aPostedCommentAppearsAndAnEmptyOneIsRefused() throws Exception {
        View screen = details().requireView();
        Jobs.waitFor(() -> Jobs.findText(screen, "Great groove"));

        // Sending with an empty field is refused in the app itself: the toast is checked at once,
        // with no wait for a server answer.
        screen.findViewById(ViewIds.sendCommentButton).performClick();
        assertEquals(string(R.string.comment_empty_message), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(ViewIds.commentEditText)).setText("Lovely bassline");
        screen.findViewById(ViewIds.sendCommentButton).performClick();

        View comments = screen.findViewById(ViewIds.commentsRecyclerView);
        assertNotNull(Jobs.waitFor(() -> Jobs.findText(comments, "Lovely bassline")));
        // The comment just posted is the last one in the server's list; "101" is the signed-in
        // user and "1" the track opened by details().
        JsonObject posted = last(TestServer.server.state.getAsJsonArray("comments"));
        assertEquals("101", posted.get("user_id").getAsString());
        assertEquals("1", posted.get("track_id").getAsString());
    }

    @Test
    public void j26_likeTogglesAndTheCountFollows() throws Exception {
        View screen = details().requireView();
        TextView likes = screen.findViewById(ViewIds.likesCountTextView);
        // The count starts at "0", and each click on the like button toggles it, so two clicks
        // bring it back.
        assertEquals("0", likes.getText().toString());

        screen.findViewById(ViewIds.likeButton).performClick();
        // getText returns a CharSequence, hence contentEquals rather than equals.
        Jobs.waitFor(() -> "1".contentEquals(likes.getText()) ? likes : null);
        screen.findViewById(ViewIds.likeButton).performClick();
        Jobs.waitFor(() -> "0".contentEquals(likes.getText()) ? likes : null);
    }

    @Test
    public void j27_aTrackAddedToANewAndAnOldPlaylistIsInBoth() throws Exception {
        MainActivity main = (MainActivity) details().requireActivity();
        // On the details screen this button opens the add-to-playlist dialog; inside the dialog a
        // view with the same id makes a new playlist.
        main.findViewById(ViewIds.addPlaylistButton).performClick();
        View dialog = dialog(main, "ADD_TRACK_TO_PLAYLIST_SCREEN_KEY").requireView();
        Jobs.waitFor(() -> Jobs.findText(dialog, "Favourites"));

        dialog.findViewById(ViewIds.addPlaylistButton).performClick();
        AlertDialog name = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The name prompt's input has no known id, so editIn takes the first EditText in the
        // dialog's view tree.
        editIn(name.getWindow().getDecorView()).setText("Road trip");
        name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // findText returns the view holding the text, here the new playlist's check box, which is
        // ticked along with "Favourites".
        CheckBox added = (CheckBox) Jobs.waitFor(() -> Jobs.findText(dialog, "Road trip"));
        added.setChecked(true);
        ((CheckBox) Jobs.findText(dialog, "Favourites")).setChecked(true);
        dialog.findViewById(ViewIds.saveButton).performClick();

        // The done_message toast is the sign that the save has reached the server.
        Jobs.waitFor(() -> string(R.string.done_message).equals(ShadowToast.getTextOfLatestToast()) ? "" : null);
        // Every playlist in the state must now hold track "1", not only the user's; the playlist's
        // name is the assertion's failure message.
        for (JsonElement p : TestServer.server.state.getAsJsonArray("playlists")) {
            String n = p.getAsJsonObject().get("name").getAsString();
            assertTrue(n, p.getAsJsonObject().getAsJsonArray("tracks").toString().contains("\"1\""));
        }
    }

    @Test
    public void j27_rotatingWithTheAddToPlaylistDialogOpenKeepsTheScreen() throws Exception {
        Jobs.mainScreen();
        // The activity is built here rather than through Jobs so the test holds its controller,
        // which recreate() needs.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The feed opens its settings first (anna has chosen nothing); the user goes on from there.
        Jobs.shown(main.get(), "FeedSettingsFragment");
        main.get().onString("TOP_100_DRAWER_KEY");
        View row = Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main.get()), "Night Drive"));
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        // Item 0 of the long-press menu opens the add-to-playlist dialog; the wait below ends once
        // its list shows "Favourites".
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Jobs.waitFor(() -> Jobs.findText(dialog(main.get(), "ADD_TRACK_TO_PLAYLIST_SCREEN_KEY").requireView(), "Favourites"));

        // recreate() rebuilds the activity as a rotation does; main.get() then returns the new
        // one, whose list must show the track again.
        main.recreate();
        assertNotNull(Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main.get()), "Night Drive")));
    }

    @Test
    public void j28_aFriendReceivesTheTrack() throws Exception {
        JsonObject state = TestServer.server.state;

        View boris = friendInSendDialog();
        boris.performClick();

        // The "sent" list may not exist before the first send, so the wait checks for it before
        // reading its size.
        Jobs.waitFor(() -> state.has("sent") && state.getAsJsonArray("sent").size() > 0 ? "" : null);
        JsonObject sent = last(state.getAsJsonArray("sent"));
        // The track goes from user 101 (anna) to user 102, the friend renamed Boris, and it is
        // track 1.
        assertEquals("101", sent.get("from_id").getAsString());
        assertEquals("102", sent.get("user_id").getAsString());
        assertEquals("1", sent.get("track_id").getAsString());
        assertEquals(string(R.string.track_sent_message), Jobs.waitFor(ShadowToast::getTextOfLatestToast));
        // The row is detached once the dialog closes; the lambda returns a non-null string then,
        // which ends the wait.
        Jobs.waitFor(() -> boris.isAttachedToWindow() ? null : "the dialog closed");
    }

    @Test
    public void sendingToAFriendWhoIsGoneTellsWhyAndKeepsTheDialog() throws Exception {
        View boris = friendInSendDialog();
        // Boris is taken out of the users after his row is shown, so the dialog still offers him
        // but the send cannot find him.
        TestServer.server.state.getAsJsonArray("users").remove(1);

        boris.performClick();

        assertEquals("User not found", Jobs.waitFor(ShadowToast::getTextOfLatestToast));
        assertTrue(boris.isAttachedToWindow());
        // Either no "sent" list was ever made or it is still empty.
        assertTrue(!TestServer.server.state.has("sent") || TestServer.server.state.getAsJsonArray("sent").size() == 0);
    }

    /** Boris, made anna's friend, in the send-to-friend dialog opened from track 1's details: his clickable row. */
    private static View friendInSendDialog() throws Exception {
        // Users index 1 gets the name that the dialog is searched for, and the first friend link
        // is set to "friend" so he is listed as a friend rather than a request.
        JsonObject state = TestServer.server.state;
        state.getAsJsonArray("users").get(1).getAsJsonObject().addProperty("name", "Boris");
        state.getAsJsonArray("friends").get(0).getAsJsonObject().addProperty("status", "friend");
        MainActivity main = (MainActivity) details().requireActivity();

        main.findViewById(ViewIds.sendToFriendButton).performClick();
        View dialog = dialog(main, "SEND_FRIEND_SCREEN_KEY").requireView();
        View boris = Jobs.waitFor(() -> Jobs.findText(dialog, "Boris"));
        // As in the list tests, the text view is climbed up to its clickable row.
        while (!boris.hasOnClickListeners()) {
            boris = (View) boris.getParent();
        }
        return boris;
    }

    @Test
    public void j29_shareSendsTheCodesTextAndTheTwitterLinkOpens() throws Exception {
        MainActivity main = (MainActivity) details().requireActivity();

        main.findViewById(ViewIds.shareButton).performClick();
        // Share starts a chooser; the SEND intent it wraps travels in its EXTRA_INTENT extra.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The expected text is the track_share string filled with the user's email and "title -
        // artist", then a new line and the track's share link.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.track_share, "anna@example.org", "Night Drive - Mira Sol")
                + "\nhttps://trackshare.example/track/1", share.getStringExtra(Intent.EXTRA_TEXT));
        main.findViewById(ViewIds.twitterButton).performClick();
        Intent tweet = shadowOf(main).getNextStartedActivity();
        // The tweet intent is started directly, with the share link encoded into its text
        // parameter.
        assertEquals("https://twitter.com/intent/tweet?text=" + Uri.encode("https://trackshare.example/track/1"), tweet.getDataString());
        main.findViewById(ViewIds.vkButton).performClick();
        // The VK intent is wrapped in a chooser like the share one, so it is read from
        // EXTRA_INTENT.
        Intent vk = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(vk.getDataString(), vk.getDataString().startsWith("https://vkontakte.ru/share.php?url=https://trackshare.example/track/1&title="));
        // No raw space may remain in the URL, so the title after "title=" must be encoded.
        assertFalse(vk.getDataString(), vk.getDataString().contains(" "));
    }

    @Test
    public void j30_aFreeUserIsAskedForThePlan() throws Exception {
        MainActivity main = (MainActivity) details().requireActivity();
        // The download button is on the now-playing tab, so the track is played and that tab
        // opened first.
        Fragment current = playNowPlaying(main);

        current.requireView().findViewById(ViewIds.downloadButton).performClick();

        Jobs.shown(main, "SubscriptionFragment");
        // A free user gets the subscription screen instead, and no request reaches the
        // DownloadManager.
        assertEquals(0, shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    @Test
    public void j30_aUserWhosePlanHasDownloadsGetsTheFileInTheChosenFormat() throws Exception {
        // A plan whose features include "download", given to users index 0, the signed-in user.
        JsonObject plan = JsonParser.parseString("{\"id\": 2, \"name\": \"PRO\", \"features\": [\"download\"], \"ends\": \"2030-01-01\", \"type\": \"pro\"}").getAsJsonObject();
        TestServer.server.state.getAsJsonArray("users").get(0).getAsJsonObject().add("premium", plan);
        MainActivity main = (MainActivity) details().requireActivity();
        // The write permission is granted before the download, as the request saves into public
        // storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        Fragment current = playNowPlaying(main);

        current.requireView().findViewById(ViewIds.downloadButton).performClick();
        // With the plan the download button asks for a format; item 0 is "MP3 320", and it gives
        // an mp3 file.
        AlertDialog formats = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("MP3 320", formats.getListView().getAdapter().getItem(0));
        shadowOf(formats).clickOnItem(0);

        // Index 0 is the only request this test makes.
        DownloadManager.Request request = shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(0);
        Uri file = shadowOf(request).getUri();
        assertEquals("1", file.getQueryParameter("track_id"));
        assertEquals("mp3", file.getQueryParameter("format"));
        assertEquals("Mira Sol - Night Drive.mp3", shadowOf(request).getTitle().toString());
        // The destination Uri is encoded, so it is decoded before comparing; the file name is
        // "artist - title.mp3".
        assertEquals("file://" + android.os.Environment.getExternalStoragePublicDirectory("Download") + "/Mira Sol - Night Drive.mp3",
                Uri.decode(shadowOf(request).getDestination().toString()));
        // The request's URL is fetched with a real HTTP call, to check that the test server
        // answers it with a non-empty body.
        assertTrue(new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(file.toString()).build()).execute().body().bytes().length > 0);
    }

    @Test
    public void j31_theLabelUploaderAndArtistOpenTheirProfiles() throws Exception {
        Fragment details = details();

        MainActivity main = (MainActivity) details.requireActivity();
        // Each profile link sets AppConfig.INSTANCE's argument: the label's is "/deeplab", the
        // uploader's "/anna" and the artist's "mirasol".
        details.requireView().findViewById(ViewIds.labelTextView).performClick();
        Jobs.shown(main, "LabelProfileFragment");
        assertEquals("/deeplab", unnamed.AppConfig.INSTANCE.getArgument());
        Jobs.waitFor(() -> ((TextView) main.findViewById(ViewIds.userNameTextView)).getText().toString().equals("Deep Lab") ? true : null);
        // The label tap moved this activity away from the details, so a fresh details activity is
        // opened for each further link.
        details = link();
        details.requireView().findViewById(ViewIds.userInfoTextView).performClick();
        Jobs.shown((MainActivity) details.requireActivity(), "ProfileFragment");
        assertEquals("/anna", unnamed.AppConfig.INSTANCE.getArgument());
        details = link();
        TextView artists = details.requireView().findViewById(ViewIds.artistsTextView);
        ((Spanned) artists.getText()).getSpans(0, 8, ClickableSpan.class)[0].onClick(artists);
        Jobs.shown((MainActivity) details.requireActivity(), "ArtistProfileFragment");
        assertEquals("mirasol", unnamed.AppConfig.INSTANCE.getArgument());
    }

    @Test
    public void trackReadErrors_areToldAndTheDetailsLoadOnRetry_aLikeOfAGoneTrackTellsWhy() throws Exception {
        JsonArray tracks = TestServer.server.state.getAsJsonArray("tracks");
        // Index 0 of the tracks is Night Drive, track 1; it is kept so it can be put back.
        JsonElement nightDrive = tracks.remove(0);
        Jobs.mainScreen();
        // link("1") is used rather than link(), which would wait for a title that cannot load.
        View screen = link("1").requireView();
        assertEquals("Track not found", Jobs.waitFor(ShadowToast::getTextOfLatestToast));

        // With the track back in the state, the retry button loads the details.
        tracks.add(nightDrive);
        screen.findViewById(ViewIds.tryAgainButton).performClick();
        Jobs.waitFor(() -> Jobs.findText(screen, "Night Drive"));
        // Toasts are reset so that the next assertion sees only the one the like produces.
        ShadowToast.reset();
        // The track is removed again while its details are shown, so the like's call is answered
        // "Track not found".
        tracks.remove(nightDrive);
        screen.findViewById(ViewIds.likeButton).performClick();
        assertEquals("Track not found", Jobs.waitFor(ShadowToast::getTextOfLatestToast));
    }

    @Test
    public void commentsComeInPagesOfTwentyAndTheNextLoadsOnRequest() throws Exception {
        JsonArray comments = TestServer.server.state.getAsJsonArray("comments");
        // 24 copies of the first comment, with ids 2 to 25, make 25 comments on its track, as the
        // counts below expect.
        for (int i = 2; i <= 25; i++) {
            JsonObject c = comments.get(0).getAsJsonObject().deepCopy();
            c.addProperty("id", String.valueOf(i));
            comments.add(c);
        }
        View screen = details().requireView();
        RecyclerView list = screen.findViewById(ViewIds.commentsRecyclerView);
        // The first page holds 20 comments.
        Jobs.waitFor(() -> list.getAdapter().getItemCount() == 20 ? list : null);

        screen.findViewById(ViewIds.tryLoadingCommentsButton).performClick();
        // The button loads the second page, which holds the remaining 5, so 20 + 5 = 25.
        Jobs.waitFor(() -> list.getAdapter().getItemCount() == 25 ? list : null);
        screen.findViewById(ViewIds.tryLoadingCommentsButton).performClick();
        // A further request finds nothing more: after half a second of idling the count is still
        // 25.
        Jobs.idle(500);
        assertEquals(25, list.getAdapter().getItemCount());
    }

    @Test
    public void aTrackBlockedByItsAuthorIsNotDownloaded() throws Exception {
        // A plan with downloads, so the refusal below comes from the block and not from the plan.
        JsonObject plan = JsonParser.parseString("{\"id\": 2, \"features\": [\"download\"], \"type\": \"pro\"}").getAsJsonObject();
        TestServer.server.state.getAsJsonArray("users").get(0).getAsJsonObject().add("premium", plan);
        TestServer.server.state.getAsJsonArray("tracks").get(0).getAsJsonObject().addProperty("blocked", true);
        MainActivity main = (MainActivity) details().requireActivity();

        main.findViewById(ViewIds.downloadButton).performClick();

        // The toast is checked at once, and no download request is made.
        assertEquals(string(R.string.track_blocked_by_author), ShadowToast.getTextOfLatestToast());
        assertEquals(0, shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    /** From the launcher to the details of track 1, opened from its link, with its title shown. */
    private static Fragment details() throws Exception {
        // Opens the main screen first, then a second activity for track 1's link.
        Jobs.mainScreen();
        return link();
    }

    private static Fragment link() {
        // Waits until the title "Night Drive" shows, so callers get details that have loaded.
        Fragment details = link("1");
        Jobs.waitFor(() -> Jobs.findText(details.requireView(), "Night Drive"));
        return details;
    }

    private static Fragment link(String trackId) {
        // A new MainActivity started with a VIEW intent for the track's link; no wait for the
        // title here, so link("1") also serves when the track fails to load.
        MainActivity linked = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://audio.example/track/" + trackId))).setup().get();
        return Jobs.shown(linked, "DeepLinkTrackDetailsFragment");
    }

    /** Plays the details' track and opens its now-playing tab once the track is loaded there. */
    private static Fragment playNowPlaying(MainActivity main) {
        // Play comes first, then showTrackButton opens the now-playing screen.
        main.findViewById(ViewIds.playPauseIconImageView).performClick();
        main.findViewById(ViewIds.showTrackButton).performClick();
        Fragment current = nowPlaying(main);
        Jobs.waitFor(() -> Jobs.findText(current.requireView(), "Night Drive"));
        // Waits until the fragment's view model holds the track, so a tap on its download button
        // acts on the loaded track.
        Jobs.waitFor(() -> ((unnamed.CurrentTrackFragment2) current).getViewModel().track);
        return current;
    }

    /** The current track's tab of the now-playing screen. */
    private static Fragment nowPlaying(MainActivity main) {
        // The track's tab is a child fragment of CurrentTrackFragment, so the child manager is
        // searched until one with a view is found.
        Fragment screen = Jobs.shown(main, "CurrentTrackFragment");
        return Jobs.waitFor(() -> {
            for (Fragment f : screen.getChildFragmentManager().getFragments()) {
                if (f instanceof unnamed.CurrentTrackFragment2 && f.getView() != null) {
                    return f;
                }
            }
            return null;
        });
    }

    private static DialogFragment dialog(MainActivity main, String tag) {
        return Jobs.waitFor(() -> {
            // The fragment is null until its transaction is committed, and its view is null until
            // created; the wait covers both.
            DialogFragment f = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null ? f : null;
        });
    }

    private static EditText editIn(View root) {
        // Depth-first, in child order: the first EditText found wins, and null comes back when
        // there is none.
        if (root instanceof EditText) {
            return (EditText) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                EditText found = editIn(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static JsonObject last(com.google.gson.JsonArray list) {
        // On an empty array the index is -1 and the call fails, so callers use it only once an
        // entry was added.
        return list.get(list.size() - 1).getAsJsonObject();
    }

    private static String string(int id) {
        // Reads a string resource from the test application, to compare with toasts and texts in
        // the current locale.
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
