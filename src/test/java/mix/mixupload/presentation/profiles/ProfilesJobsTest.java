/*
 * Drives the profile pages through the app and checks each result twice: on screen, and in the
 * JSON that TestServer.server.state holds. Each test seeds or edits that state, opens a page,
 * presses its buttons, then reads labels and the follows, friends or playlists arrays. Pages open
 * in one of two ways: open() registers a screen key and argument with AppConfig and calls
 * showScreen, or the friend test walks in from the friends drawer. The helper links() checks the
 * extra-actions menu, which is the same on all three page kinds. The helper row() climbs from a
 * found text up to its list row, so a click reaches the row's own handler.
 */
package mix.mixupload.presentation.profiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import apiserver.TestServer;
import mix.mixupload.AppTestRunner;
import mix.mixupload.Jobs;
import mix.mixupload.presentation.main.MainActivity;
import mix.mixupload.R;
import unnamed.AppConfig;
import unnamed.MainNavigationParams;
import unnamed.ProfileFragment;
import unnamed.SubscriptionFragment;
import unnamed.ViewIds;

/** J38, J39 and J40: an artist's, a label's and another user's page, opened as a track's links open them. */
@RunWith(AppTestRunner.class)
public class ProfilesJobsTest {

    @Before
    public void setUp() {
        // Runs before each test. The assertions below read follows().get(0) as the only record and
        // expect an empty array after one unfollow, so every test counts on starting from the same
        // seeded state.
        Jobs.freshStart();
    }

    @After
    public void tearDown() {
        // JUnit runs @After methods even when the test fails, so the process is ended after every
        // run.
        Jobs.endProcess();
    }

    @Test
    public void j38_anArtistIsFollowedAndUnfollowedAndItsLinkShared() throws Exception {
        // The artist argument is a bare urlname, while the label and user pages pass one with a
        // leading slash. The stored follow's urlname has no slash in all three cases.
        MainActivity main = open("ARTIST_PROFILE_KEY", "mirasol");

        // Only this first check waits for the track list. The two checks after it read the same
        // screen at once. The absence of Low Sun shows that the list is narrowed to this page
        // rather than listing every seed track.
        assertNotNull(Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "City Lights Mix")));
        assertNotNull(Jobs.findText(Jobs.screen(main), "Night Drive"));
        assertNull(Jobs.findText(Jobs.screen(main), "Low Sun"));
        assertEquals("Mira Sol", ((TextView) main.findViewById(R.id.artistNameTextView)).getText().toString());

        // Only the buttons the page handles show.
        assertNull(Jobs.findText(Jobs.screen(main), "Subscribe"));
        assertNull(Jobs.findText(Jobs.screen(main), "Top 50"));
        TextView follow = main.findViewById(R.id.followButton);
        assertEquals("Follow", follow.getText().toString());
        follow.performClick();
        // Jobs.waitFor is given a lambda that yields null until the label becomes Unfollow. This
        // is the form every wait here uses to mean "not yet".
        Jobs.waitFor(() -> follow.getText().toString().equals("Unfollow") ? true : null);
        // After the one follow, the follower count label reads 1.
        assertEquals("1", ((TextView) main.findViewById(R.id.artistPageFollowersCountTextView)).getText().toString());
        // The follow is one record: the current user's id, the page kind and the urlname.
        // JsonElement.toString gives compact JSON, so the expected string must match it exactly,
        // key order included.
        assertEquals("{\"user_id\":\"101\",\"kind\":\"artist\",\"urlname\":\"mirasol\"}", follows().get(0).toString());
        follow.performClick();
        Jobs.waitFor(() -> follow.getText().toString().equals("Follow") ? true : null);
        // Unfollowing removes the record outright, so the array is empty again.
        assertEquals(0, follows().size());

        // Each page kind shares its link under its own path shape. This one is the artist form;
        // the label and user tests check theirs.
        links(main, "https://tuneshare.example/artists/mirasol", "Mira Sol on MixUpload");
    }

    @Test
    public void j39_aLabelIsSubscribedToAndItsLinkShared() throws Exception {
        // The leading slash in this argument does not appear in the stored urlname checked below.
        MainActivity main = open("LABEL_PROFILE_KEY", "/deeplab");

        assertNotNull(Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "City Lights Mix")));
        assertNotNull(Jobs.findText(Jobs.screen(main), "Night Drive"));
        assertNull(Jobs.findText(Jobs.screen(main), "Low Sun"));
        // A label page shows its name in ViewIds.userNameTextView, not in the artist page's
        // R.id.artistNameTextView.
        assertEquals("Deep Lab", ((TextView) main.findViewById(ViewIds.userNameTextView)).getText().toString());

        // A label page is the reverse of an artist page: it shows Subscribe and hides Follow.
        assertNull(Jobs.findText(Jobs.screen(main), "Follow"));
        assertNull(Jobs.findText(Jobs.screen(main), "Top 50"));
        TextView subscribe = main.findViewById(ViewIds.toSubscriptionsButton);
        assertEquals("Subscribe", subscribe.getText().toString());
        subscribe.performClick();
        // Subscribing turns the label into Subscribed. This test has no unsubscribe step.
        Jobs.waitFor(() -> subscribe.getText().toString().equals("Subscribed") ? true : null);
        // The label page reuses the artist page's follower-count view.
        assertEquals("1", ((TextView) main.findViewById(R.id.artistPageFollowersCountTextView)).getText().toString());
        // The stored record has the same shape as the artist follow, with the kind set to label.
        assertEquals("{\"user_id\":\"101\",\"kind\":\"label\",\"urlname\":\"deeplab\"}", follows().get(0).toString());

        links(main, "https://trackshare.example/labels/deeplab", "Deep Lab on MixUpload");
    }

    @Test
    public void j40_aFriendsPageTakesFriendAndSubscribeActionsAndAPaidPlaylistAsksForPayment() throws Exception {
        // The second seeded user is renamed before the app loads anything, so both the friends
        // list and the profile show the new name.
        JsonArray users = TestServer.server.state.getAsJsonArray("users");
        users.get(1).getAsJsonObject().addProperty("name", "Boris");
        paidPlaylistOfBoris();
        MainActivity main = Jobs.mainScreen();
        main.onString("FRIENDS_DRAWER_KEY");
        // findText returns the name's text view. row() lifts it to the list row, whose click opens
        // that user's page.
        row(Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Boris"))).performClick();

        // This page lists Low Sun and Morning Tide and leaves out Night Drive, the reverse of the
        // artist and label lists.
        assertNotNull(Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Low Sun")));
        assertNotNull(Jobs.findText(Jobs.screen(main), "Morning Tide"));
        assertNull(Jobs.findText(Jobs.screen(main), "Night Drive"));
        assertEquals("Boris", ((TextView) main.findViewById(R.id.toolbarLabel)).getText().toString());
        // Both tests that open this page press collapse before they use the friend button, the
        // subscribe button or the playlists list.
        main.findViewById(ViewIds.collapseButton).performClick();
        TextView friend = main.findViewById(ViewIds.friendButton);
        // The friendship starts out pending. One click confirms it: the label becomes In friends,
        // and the first friends record gets status friend.
        assertEquals("Awaiting confirmation", friend.getText().toString());
        friend.performClick();
        Jobs.waitFor(() -> friend.getText().toString().equals("In friends") ? true : null);
        assertEquals("friend", TestServer.server.state.getAsJsonArray("friends").get(0).getAsJsonObject().get("status").getAsString());
        TextView subscribe = main.findViewById(ViewIds.toSubscriptionsButton);
        subscribe.performClick();
        Jobs.waitFor(() -> subscribe.getText().toString().equals("Subscribed") ? true : null);
        // Subscribing to a user stores kind user beside the same user_id.
        assertEquals("{\"user_id\":\"101\",\"kind\":\"user\",\"urlname\":\"boris\"}", follows().get(0).toString());
        // A user's link has a third shape, with the urlname straight after the host.
        links(main, "https://tunebox.example/boris", "Boris on MixUpload");

        // Club Cuts is the paid playlist that paidPlaylistOfBoris adds. For this free user,
        // tapping it replaces the main container with SubscriptionFragment, the payment screen.
        row(Jobs.waitFor(() -> Jobs.findText(main.findViewById(ViewIds.playlistsRecyclerView), "Club Cuts"))).performClick();
        Jobs.waitFor(() -> main.getSupportFragmentManager().findFragmentById(ViewIds.mainContainer) instanceof SubscriptionFragment ? true : null);
    }

    @Test
    public void aSubscriberWithOfflineHearsAPaidPlaylistAndAnUnknownLabelShowsAnError() throws Exception {
        // Gives the current user, users index 0, a premium plan whose features include offline.
        // Gson adds the parsed object as a nested member.
        TestServer.server.state.getAsJsonArray("users").get(0).getAsJsonObject().add("premium", JsonParser.parseString(
                "{\"id\": 2, \"type\": \"pro\", \"features\": [\"offline\"], \"ends\": \"2030-01-01\"}"));
        paidPlaylistOfBoris();
        // Opens the same user page as j40, this time through open() instead of the friends drawer.
        MainActivity main = open("ANOTHER_PROFILE_KEY", "/boris");
        Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Low Sun"));
        main.findViewById(ViewIds.collapseButton).performClick();

        row(Jobs.waitFor(() -> Jobs.findText(main.findViewById(ViewIds.playlistsRecyclerView), "Club Cuts"))).performClick();

        // Low Sun leaves the screen, Morning Tide stays, and the container still holds
        // ProfileFragment. This shows that the paid playlist opened in place, with no payment
        // screen, for this plan.
        Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Low Sun") == null ? true : null);
        assertNotNull(Jobs.findText(Jobs.screen(main), "Morning Tide"));
        assertTrue(main.getSupportFragmentManager().findFragmentById(ViewIds.mainContainer) instanceof ProfileFragment);

        // Points the label screen at a urlname with no label in the server state. The page then
        // shows an error text instead of content.
        AppConfig.addScreen("LABEL_PROFILE_KEY", "/nolabel");
        // These are the same params that open() builds. Calling showScreen directly reuses the
        // activity that is already open.
        main.showScreen(new MainNavigationParams("LABEL_PROFILE_KEY", false, false, 0, 0, null, 62));
        assertNotNull(Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Label not found")));
    }

    /**
     * Appends a paid playlist that belongs to user_id 102 and holds track 2. Both callers add it
     * before the app loads any page.
     */
    private static void paidPlaylistOfBoris() {
        TestServer.server.state.getAsJsonArray("playlists").add(JsonParser.parseString(
                "{\"id\": \"p2\", \"user_id\": \"102\", \"name\": \"Club Cuts\", \"access_type\": \"paid\", \"url\": \"boris/playlist/p2\", \"tracks\": [\"2\"]}"));
    }

    /** The list row that holds the view. */
    private static View row(View view) {
        // Climbs until the parent is the RecyclerView, so the result is the adapter's own row
        // view. The view must sit inside a RecyclerView, because the loop has no other stop.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Copies the page's link, opens it in the browser and shares it. */
    private static void links(MainActivity main, String link, String title) {
        // The extra-actions menu is opened first; the copy, browser and share buttons are looked
        // up only after that.
        main.findViewById(ViewIds.extraActionsButton).performClick();
        main.findViewById(ViewIds.copyLinkButton).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the text of the first item in the system clipboard's primary clip.
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        main.findViewById(ViewIds.openInBrowserButton).performClick();
        // Robolectric records started activities instead of running them, and
        // getNextStartedActivity takes them oldest first. So the browser intent is read before the
        // share button starts another one.
        Intent browser = shadowOf(main).getNextStartedActivity();
        // Joining the action and the data into one string means a mismatch in either shows up in a
        // single assertion message.
        assertEquals(Intent.ACTION_VIEW + " " + link, browser.getAction() + " " + browser.getDataString());
        main.findViewById(ViewIds.shareButton).performClick();
        // The started intent wraps the real share intent in EXTRA_INTENT, the way
        // Intent.createChooser does.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the title, a newline, then the link.
        assertEquals(title + "\n" + link, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static JsonArray follows() {
        // Gson returns the array member itself, so each call sees the follows as they stand at
        // that moment.
        return TestServer.server.state.getAsJsonArray("follows");
    }

    private static MainActivity open(String screen, String argument) throws Exception {
        MainActivity main = Jobs.mainScreen();
        AppConfig.addScreen(screen, argument);
        // The screen's argument is registered with AppConfig before showScreen, so it is in place
        // when the page starts.
        main.showScreen(new MainNavigationParams(screen, false, false, 0, 0, null, 62));
        // A short idle lets the new screen settle before the caller's own waits begin.
        Jobs.idle(100);
        return main;
    }
}
