/*
 * Covers the support area: the support page's FAQ and tickets links, creating a ticket with and
 * without an image, reading and answering a ticket's conversation, closing it, and the tickets
 * list's error and retry. Tests move between screens by drawer key and button clicks, and confirm
 * each screen by its fragment name through Jobs.shown. Outcomes are checked both on screen and in
 * the server's tickets, entries and sessions JSON. A picked file is faked by answering the started
 * activity-for-result with a file URI. rowWith() finds a conversation row by one whole line of its
 * text.
 */
package mix.mixupload.presentation.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import apiserver.TestServer;
import mix.mixupload.AppTestRunner;
import mix.mixupload.Jobs;
import mix.mixupload.presentation.main.MainActivity;
import unnamed.ViewIds;

/** J52 to J55: the support page and the tickets, list, new ticket, conversation, reply and close. */
@RunWith(AppTestRunner.class)
public class SupportJobsTest {

    @Before
    public void setUp() {
        Jobs.freshStart();
    }

    @After
    public void tearDown() {
        Jobs.endProcess();
    }

    @Test
    public void j52_theSupportPageOpensTheFaqAndTheTickets() throws Exception {
        MainActivity main = Jobs.mainScreen();
        main.onString("MY_PROFILE_DRAWER_KEY");
        // The support page is reached from the user's own profile page.
        Jobs.shown(main, "MyProfileFragment").requireView().findViewById(ViewIds.supportTextView).performClick();
        Fragment support = Jobs.shown(main, "MyProfileSupportFragment");

        support.requireView().findViewById(ViewIds.goToFaqView).performClick();
        // The FAQ opens in the browser as an ACTION_VIEW intent, which Robolectric records rather
        // than launches.
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://musicsite.example/info/main", browser.getDataString());
        support.requireView().findViewById(ViewIds.goToTicketsButton).performClick();
        Jobs.shown(main, "TicketsFragment");
    }

    @Test
    public void j53_j54_aNewTicketAppearsInTheListWithItsTopic() throws Exception {
        MainActivity main = Jobs.mainScreen();
        main.onString("TICKETS_DRAWER_KEY");
        Fragment tickets = Jobs.shown(main, "TicketsFragment");
        // The empty-list text confirms the list has loaded, with no tickets, before one is
        // created.
        Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "You have no tickets yet"));
        tickets.requireView().findViewById(ViewIds.createTicketButton).performClick();
        Fragment create = Jobs.shown(main, "CreateTicketFragment");

        View form = create.requireView();
        assertEquals("Usual answer time: 1:00:00", ((TextView) form.findViewById(ViewIds.averageTimeTextView)).getText().toString());
        // The topic field is an AutoCompleteTextView with four topics. Setting its text chooses
        // Payment without opening the drop-down.
        assertEquals(4, ((AutoCompleteTextView) form.findViewById(ViewIds.topicSpinner)).getAdapter().getCount());
        ((TextView) form.findViewById(ViewIds.topicSpinner)).setText("Payment");
        ((TextView) form.findViewById(ViewIds.topicEditText)).setText("Renewal");
        // Submitted with no subject. After an idle, the tickets array is still empty, so the form
        // sent nothing.
        form.findViewById(ViewIds.createTicketButton).performClick();
        Jobs.idle(300);
        assertEquals(0, TestServer.server.state.getAsJsonArray("tickets").size());
        ((TextView) form.findViewById(ViewIds.subjectEditText)).setText("My plan did not renew");
        // Once the subject is filled in, the same form submits.
        form.findViewById(ViewIds.createTicketButton).performClick();

        Jobs.shown(main, "TicketCreatedFragment");
        JsonObject ticket = TestServer.server.state.getAsJsonArray("tickets").get(0).getAsJsonObject();
        // The topic reaches the server exactly as it was typed.
        assertEquals("Payment", ticket.get("topic").getAsString());
        main.onString("TICKETS_DRAWER_KEY");
        // After the list is reopened, it shows the new ticket's topic.
        assertNotNull(Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Payment")));
        assertNotNull(Jobs.findText(Jobs.screen(main), "/ 1"));
    }

    @Test
    public void j55_aReplyWithAnImageShowsInTheConversationAndAClosedTicketShowsClosed() throws Exception {
        // The seeded ticket has status_code 1 and two entries, the second one from support; the
        // list shows it as Answered. Gson parses the unquoted keys leniently.
        JsonObject ticket = JsonParser.parseString("{id:'7', user_id:'101', topic:'Playback', email:'Stops', status_code:1, entries:["
                + "{author:'anna@example.org', date:'2026.12.01 10:00', title:'It stops', kind:'message', tags:[]},"
                + "{author:'support', date:'2026.12.01 11:00', title:'Which track?', kind:'message', tags:[]}]}").getAsJsonObject();
        // JsonObject.add replaces any tickets member, so this ticket is the only one and fills the
        // list's first row.
        TestServer.server.state.add("tickets", new JsonArray());
        TestServer.server.state.getAsJsonArray("tickets").add(ticket);
        MainActivity main = Jobs.mainScreen();
        main.onString("TICKETS_DRAWER_KEY");
        Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Answered"));
        ((ViewGroup) main.findViewById(ViewIds.ticketsRecyclerView)).getChildAt(0).performClick();
        Fragment details = Jobs.shown(main, "TicketDetailsFragment");
        // The row must hold the support reply as a whole line. Waiting for it also means the
        // conversation has loaded.
        assertNotNull(Jobs.waitFor(() -> rowWith(details.requireView().findViewById(ViewIds.messagesRecyclerView), "Which track?")));

        // A three-byte file in the cache directory serves as the attachment. Only its name is
        // checked on screen.
        File picture = new File(main.getCacheDir(), "screen.png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        View page = details.requireView();
        page.findViewById(ViewIds.attachFileButton).performClick();
        // The attach button starts an activity for result. Answering that same intent with
        // RESULT_OK and the file's URI plays the part of the picker.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        assertNotNull(Jobs.waitFor(() -> Jobs.findText(page, "screen.png")));
        page.findViewById(ViewIds.sendMessageButton).performClick();
        // An image alone is not sent; a toast asks for text first.
        assertEquals("Write a message first", ShadowToast.getTextOfLatestToast());
        ((TextView) page.findViewById(ViewIds.messageEditText)).setText("Night Drive, at 2:10");
        page.findViewById(ViewIds.sendMessageButton).performClick();
        assertNotNull(Jobs.waitFor(() -> rowWith(page.findViewById(ViewIds.messagesRecyclerView), "Night Drive, at 2:10")));
        // The sent image shows as its own [image] line beside the message text.
        assertNotNull(rowWith(page.findViewById(ViewIds.messagesRecyclerView), "[image]"));
        // The reply became the ticket's third entry, and that entry carries the image tag.
        assertEquals("[\"image\"]", ticket.getAsJsonArray("entries").get(2).getAsJsonObject().get("tags").toString());

        page.findViewById(ViewIds.closeTicketButton).performClick();
        // Closing hides the send button once the server has answered, and status_code turns to 2.
        Jobs.waitFor(() -> page.findViewById(ViewIds.sendMessageButton).getVisibility() == View.GONE ? true : null);
        assertEquals(2, ticket.get("status_code").getAsInt());
        // Back leaves the conversation at once, though an image was attached.
        ((DrawerLayout) main.findViewById(ViewIds.drawerLayout)).closeDrawer(GravityCompat.START, false);
        main.onBackPressed();
        // The list, shown again, marks the ticket Closed.
        assertNotNull(Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Closed")));
    }

    @Test
    public void aNewTicketCarriesTheChosenImage() throws Exception {
        MainActivity main = Jobs.mainScreen();
        main.onString("TICKETS_DRAWER_KEY");
        Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "You have no tickets yet"));
        main.findViewById(ViewIds.createTicketButton).performClick();
        View form = Jobs.shown(main, "CreateTicketFragment").requireView();
        File picture = new File(main.getCacheDir(), "receipt.png");
        // The bytes include 0x89, 0 and 0xff, which are not valid text. The base64 check below
        // shows that they arrive unchanged.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 0, (byte) 0xff};
        Files.write(picture.toPath(), png);

        form.findViewById(ViewIds.attachFileButton).performClick();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        // The attachment's file name on the form confirms that the picked file was taken.
        assertNotNull(Jobs.waitFor(() -> Jobs.findText(form, "receipt.png")));
        ((TextView) form.findViewById(ViewIds.topicSpinner)).setText("Payment");
        ((TextView) form.findViewById(ViewIds.topicEditText)).setText("Receipt");
        ((TextView) form.findViewById(ViewIds.subjectEditText)).setText("Charged twice");
        form.findViewById(ViewIds.createTicketButton).performClick();

        Jobs.shown(main, "TicketCreatedFragment");
        // The chosen image travels inside the new ticket's first entry, beside the subject as its
        // title.
        JsonObject entry = TestServer.server.state.getAsJsonArray("tickets").get(0).getAsJsonObject().getAsJsonArray("entries").get(0).getAsJsonObject();
        assertEquals("Charged twice", entry.get("title").getAsString());
        assertEquals("[\"image\"]", entry.get("tags").toString());
        // The picture's bytes arrive whole, though they are no text.
        assertArrayEquals(png, Base64.getDecoder().decode(entry.get("image").getAsString()));
    }

    @Test
    public void theTicketsShowTheServersRefusalAndLoadAgainOnTryAgain() throws Exception {
        MainActivity main = Jobs.mainScreen();
        // sessions is live server state. Emptying it makes the tickets request come back refused.
        // The deep copy keeps the entries for restoring them later.
        JsonObject sessions = TestServer.server.state.getAsJsonObject("sessions");
        JsonObject saved = sessions.deepCopy();
        // The loop iterates the copy's keys, so removing from sessions does not disturb it.
        saved.keySet().forEach(sessions::remove);
        main.onString("TICKETS_DRAWER_KEY");

        assertNotNull(Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "Authorization required")));
        saved.entrySet().forEach(e -> sessions.add(e.getKey(), e.getValue()));
        // With the sessions restored, Try again reloads the list, and it shows the empty state.
        main.findViewById(ViewIds.tryAgainButton).performClick();
        assertNotNull(Jobs.waitFor(() -> Jobs.findText(Jobs.screen(main), "You have no tickets yet")));
    }

    /** A conversation row that shows this text on its own line. */
    private static View rowWith(View root, String text) {
        // Newlines wrap both the label and the sought text, so only a whole line matches. For
        // example, Which track? matches a label line Which track? but not Which track? 2.
        if (root instanceof TextView && ("\n" + ((TextView) root).getText() + "\n").contains("\n" + text + "\n")) {
            return root;
        }
        // Searches the children depth-first, in order. It returns the first match, or null when no
        // descendant matches.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = rowWith(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
