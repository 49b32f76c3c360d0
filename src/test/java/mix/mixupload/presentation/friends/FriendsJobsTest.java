/*
 * Exercises the friends screen against the test server, whose users and friend links each test
 * seeds as JSON. A test opens the list through the drawer key, reads it back as row texts (names
 * and group headers), acts on buttons inside a row found by name, then checks which server links
 * were added, changed or removed.
 */
package mix.mixupload.presentation.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

import apiserver.TestServer;
import mix.mixupload.AppTestRunner;
import mix.mixupload.Jobs;
import mix.mixupload.R;
import mix.mixupload.presentation.main.MainActivity;
import unnamed.ViewIds;

/** J41, J42 and J43: my friends from the drawer, finding users, and answering a friend request. */
@RunWith(AppTestRunner.class)
public class FriendsJobsTest {

    @Before
    public void setUp() {
        // After a fresh start, two seed users get names and two more are added as 103 and 104; the
        // signed-in first user is 101.
        Jobs.freshStart();
        JsonArray users = TestServer.server.state.getAsJsonArray("users");
        users.get(0).getAsJsonObject().addProperty("name", "Anna");
        users.get(1).getAsJsonObject().addProperty("name", "Boris");
        users.add(user("103", "Carla"));
        users.add(user("104", "Dmitri"));
    }

    @After
    public void tearDown() {
        Jobs.endProcess();
    }

    @Test
    public void j41_myFriendsAreGroupedImportantRequestsThenByLetter() throws Exception {
        JsonArray friends = TestServer.server.state.getAsJsonArray("friends");
        // A plain friendship from 101 and an important one towards 101 join the seed's single
        // link, which the list shows as Boris's request.
        friends.add(link("2", "101", "104", "friend", false));
        friends.add(link("3", "103", "101", "friend", true));

        MainActivity main = friends(Jobs.mainScreen());

        // Groups come in this order: important friends, requests, then the rest under a letter
        // header.
        assertEquals(List.of("Best friends", "Carla", "Friend requests", "Boris", "D", "Dmitri"), rows(main));
        inWindow(main, row(main, "Dmitri").findViewById(ViewIds.nameTextView));
    }

    @Test
    public void j42_aFoundUserGetsAFriendRequestThatCanBeCancelled() throws Exception {
        MainActivity main = friends(Jobs.mainScreen());

        ((SearchView) main.findViewById(ViewIds.searchView)).setQuery("carl", false);
        // Typing carl turns the list into search results, where a user who is not yet a friend has
        // an Add friend button.
        View button = Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Add friend"));
        inWindow(main, row(main, "Carla").findViewById(ViewIds.nameTextView));
        inWindow(main, button);
        button.performClick();

        View sent = Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Request sent"));
        // The new request is the server's second link, after the seed's one; it goes from 101 to
        // 103.
        JsonObject request = TestServer.server.state.getAsJsonArray("friends").get(1).getAsJsonObject();
        assertEquals("101 103 request", request.get("user_id").getAsString() + " " + request.get("friend_id").getAsString()
                + " " + request.get("status").getAsString());
        // Clicking Request sent cancels the request: the button returns and the server is back to
        // its one link.
        sent.performClick();

        Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Add friend"));
        assertEquals(1, TestServer.server.state.getAsJsonArray("friends").size());
        // An emptied search shows the grouped friends again.
        ((SearchView) main.findViewById(ViewIds.searchView)).setQuery("", false);
        Jobs.waitFor(() -> rows(main).contains("Friend requests") ? true : null);
    }

    @Test
    public void aFailedListShowsItsMessageAndTryAgainReadsItAgain() throws Exception {
        MainActivity main = Jobs.mainScreen();
        SharedPreferences prefs = main.getSharedPreferences("mix.mixupload_preferences", 0);
        String token = prefs.getString("USER_TOKEN_V3_1", null);
        // An unknown token makes the server refuse the friends list; the real one is kept to be
        // put back.
        prefs.edit().putString("USER_TOKEN_V3_1", "expired").commit();
        // The drawer key opens the screen directly, not through friends(), which would wait for
        // rows and time out here.
        main.onString("FRIENDS_DRAWER_KEY");

        // The list's answer is a bare list: a refusal can't be read as one, so the service counts as unavailable.
        assertNotNull(Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), main.getString(R.string.service_unavailable_message))));
        // With the token restored, Try again asks the server again and the error layout is hidden
        // once rows load.
        prefs.edit().putString("USER_TOKEN_V3_1", token).commit();
        main.findViewById(ViewIds.tryAgainButton).performClick();

        Jobs.waitFor(() -> rows(main).contains("Boris") ? true : null);
        assertEquals(View.GONE, main.findViewById(ViewIds.errorLayout).getVisibility());
    }

    @Test
    public void j43_aRequestIsAcceptedOrRejected() throws Exception {
        TestServer.server.state.getAsJsonArray("friends").add(link("2", "104", "101", "request", false));
        MainActivity main = friends(Jobs.mainScreen());
        inWindow(main, row(main, "Boris").findViewById(ViewIds.nameTextView));
        inWindow(main, row(main, "Dmitri").findViewById(ViewIds.declineButton));

        // Accepting moves Boris from requests to the letter group, so a B header appears.
        row(main, "Boris").findViewById(ViewIds.acceptButton).performClick();
        Jobs.waitFor(() -> rows(main).contains("B") ? true : null);
        row(main, "Dmitri").findViewById(ViewIds.declineButton).performClick();
        Jobs.waitFor(() -> rows(main).contains("Dmitri") ? null : true);

        assertEquals(List.of("B", "Boris"), rows(main));
        JsonArray links = TestServer.server.state.getAsJsonArray("friends");
        // The decline deleted its link, and the accepted one remains with status friend.
        assertEquals(1, links.size());
        assertEquals("friend", links.get(0).getAsJsonObject().get("status").getAsString());
    }

    /**
     * Opens the friends screen through the drawer key and waits until the list has at least one
     * row.
     */
    private static MainActivity friends(MainActivity main) {
        main.onString("FRIENDS_DRAWER_KEY");
        Jobs.waitFor(() -> rows(main).isEmpty() ? null : true);
        return main;
    }

    /** The texts of the name or header of each row of the friends list, top to bottom. */
    private static List<String> rows(MainActivity main) {
        RecyclerView list = main.findViewById(ViewIds.recyclerView);
        List<String> texts = new ArrayList<>();
        // Only rows laid out as children of the list are read; a missing list gives an empty
        // result.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(ViewIds.nameTextView);
            TextView header = list.getChildAt(i).findViewById(ViewIds.headerTextView);
            // A row with a name view reports the name, otherwise its header text.
            texts.add(String.valueOf((name != null ? name : header).getText()));
        }
        return texts;
    }

    /** The view has a width and ends inside the window. */
    private static void inWindow(MainActivity main, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Fails unless the view has a width and its right edge, x in the window plus width, is
        // within the decor view's width.
        assertTrue(view.getWidth() > 0 && at[0] + view.getWidth() <= Jobs.screen(main).getWidth());
    }

    private static View row(MainActivity main, String name) {
        RecyclerView list = main.findViewById(ViewIds.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Returns the first laid-out row holding a view with exactly this text, and fails the
            // test if none does.
            if (Jobs.findText(list.getChildAt(i), name) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static JsonObject user(String id, String name) {
        JsonObject user = new JsonObject();
        user.addProperty("user_id", id);
        user.addProperty("login", name.toLowerCase() + "@example.org");
        user.addProperty("name", name);
        return user;
    }

    private static JsonObject link(String id, String from, String to, String status, boolean important) {
        JsonObject link = new JsonObject();
        link.addProperty("id", id);
        // A link runs from user_id to friend_id; status is request or friend, and important puts
        // it under Best friends.
        link.addProperty("user_id", from);
        link.addProperty("friend_id", to);
        link.addProperty("status", status);
        link.addProperty("important", important);
        return link;
    }
}
