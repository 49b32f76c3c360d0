/*
 * Covers the payment screen opened from the drawer: its plans, store prices, trial lengths and the
 * user's plan, and what happens after a purchase. buy() selects the PRO tab, picks the six-month
 * period, tells BillingClient which product and token the next purchase returns, and presses buy.
 * The tests then follow that purchase through several places: the preference that saves it, the
 * WorkManager job tagged with VerifyPurchaseWorkRequest's class name, the SessionManager flags,
 * and the user's record on the server. text() turns an empty label into null, so a label can be
 * waited on.
 */
package mix.mixupload.presentation.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.android.billingclient.api.BillingClient;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.json.JSONObject;


import apiserver.TestServer;
import mix.mixupload.data.main.subscription.VerifyPurchaseWorkRequest;

import mix.mixupload.AppTestRunner;
import mix.mixupload.Jobs;
import mix.mixupload.presentation.main.MainActivity;
import unnamed.SessionManager;
import unnamed.ViewIds;

/** J56 to J59: the plans and the user's status, buying PRO and MOBILE, and the purchase's way to the server. */
@RunWith(AppTestRunner.class)
public class SubscriptionJobsTest {

    @Before
    public void setUp() {
        Jobs.freshStart();
    }

    @After
    public void tearDown() {
        Jobs.endProcess();
    }

    @Test
    public void j56_thePaymentScreenShowsBothPlansWithTheStorePricesAndTheUsersPlan() throws Exception {
        MainActivity main = Jobs.mainScreen();
        main.onString("PAY_DRAWER_KEY");
        View page = Jobs.shown(main, "SubscriptionFragment").requireView();

        // A free user opens on the mobile plan.
        assertEquals("Current status: FREE", Jobs.waitFor(() -> text(page, ViewIds.currentStatusTextView)));
        // A free user lands on the mobile plan tab, the first tab.
        assertEquals(View.VISIBLE, page.findViewById(ViewIds.mobileLayout).getVisibility());
        // The mobile buy button offers a 7-day trial, and the small price line gives the cost
        // after it.
        assertEquals("7 days trial", text(page, ViewIds.purchaseButton));
        assertEquals("$0.99 after the trial", text(page, ViewIds.priceSmallTextView));
        ((TabLayout) page.findViewById(ViewIds.tabLayout)).getTabAt(1).select();
        // Tab index 1 is PRO. Its own status view also shows FREE.
        assertEquals(View.VISIBLE, page.findViewById(ViewIds.proLayout).getVisibility());
        assertEquals("Current status: FREE", text(page, ViewIds.proCurrentStatusTextView));
        // Before the seek bar moves, PRO shows the 3-month period at its price.
        assertEquals("$12.99", text(page, ViewIds.proBigPriceTextView));
        assertEquals("3 months", text(page, ViewIds.proPeriodTextView));
        // Each PRO period's button offers its trial.
        SeekBar period = page.findViewById(ViewIds.proPeriodSeekBar);
        // The four seek positions give the four trials in order. Progress 60 is also the six-month
        // period that buy() selects.
        String[] trials = {"3 days trial", "7 days trial", "14 days trial", "30 days trial"};
        int[] progress = {0, 30, 60, 100};
        for (int i = 0; i < trials.length; i++) {
            // Robolectric's shadow hands back the seek bar's listener, so a change can be
            // delivered as if the user made it (fromUser true) without dragging.
            shadowOf(period).getOnSeekBarChangeListener().onProgressChanged(period, progress[i], true);
            assertEquals(trials[i], text(page, ViewIds.proPurchaseButton));
        }
    }

    @Test
    public void j58_aCancelledMobilePurchaseShowsTheCodesMessageAndLeavesTheUserFree() throws Exception {
        MainActivity main = Jobs.mainScreen();
        main.onString("PAY_DRAWER_KEY");
        View page = Jobs.shown(main, "SubscriptionFragment").requireView();
        Jobs.waitFor(() -> text(page, ViewIds.currentStatusTextView));

        // Unlike buy(), this test queues no purchase with BillingClient before the click, and it
        // expects the purchase to end cancelled.
        page.findViewById(ViewIds.purchaseButton).performClick();

        assertEquals("Something went wrong. Please try again", Jobs.waitFor(() -> text(page, ViewIds.errorTextView)));
        // The saved-purchase key stays empty, so nothing is left waiting for verification.
        assertEquals("", prefs(main).getString("SAVED_PURCHASE_DATA_KEY", ""));
        assertFalse(SessionManager.INSTANCE.hasPremiumPlan());
    }

    /** J57 and J59: the server stand-in has no verification (nothing could tell its purchases apart), so this one refuses. */
    @Test
    public void j57_j59_aProPurchaseTheStoreSoldIsVerifiedAndLetsTheUserDownload() throws Exception {
        // Lists token sold-1 under store_purchases with the six-month PRO product id; buy() then
        // makes the store return that token. The other purchase test uses a token that is not in
        // this list.
        TestServer.server.state.add("store_purchases", JsonParser.parseString("{'sold-1': 'musicpro6_subscription'}"));
        MainActivity main = Jobs.mainScreen();
        View page = buy(main, "sold-1");

        WorkManager work = WorkManager.getInstance(main);
        // finished() yields null until the verification job reaches a final state. So this waits
        // for the job to end and then requires SUCCEEDED.
        assertEquals(WorkInfo.State.SUCCEEDED, Jobs.waitFor(() -> finished(work)));
        // Downloads turn on only after the verified purchase.
        assertTrue(Jobs.waitFor(() -> SessionManager.INSTANCE.isDownloadEnabled() ? true : null));
        // The success also left a premium object of type pro on the current user's server record.
        assertEquals("pro", TestServer.server.state.getAsJsonArray("users").get(0).getAsJsonObject()
                .getAsJsonObject("premium").get("type").getAsString());
    }

    @Test
    public void aPurchaseTheStoreDidNotSellStaysSavedAndUnpaid() throws Exception {
        MainActivity main = Jobs.mainScreen();
        View page = buy(main, "forged-1");

        // The purchase is saved as the store's purchase JSON. Its productId is the one queued in
        // buy().
        String purchase = Jobs.waitFor(() -> prefs(main).getString("SAVED_PURCHASE_DATA_KEY", null));
        assertEquals("musicpro6_subscription", new JSONObject(purchase).getString("productId"));
        WorkManager work = WorkManager.getInstance(main);
        // forged-1 is not in store_purchases, and the job ends FAILED.
        assertEquals(WorkInfo.State.FAILED, Jobs.waitFor(() -> finished(work)));
        // The failure leaves the saved purchase in place, as the same string.
        assertEquals(purchase, prefs(main).getString("SAVED_PURCHASE_DATA_KEY", ""));
        assertFalse(SessionManager.INSTANCE.hasPremiumPlan());
        // The PRO tab's status still reads FREE after the failed check.
        assertEquals("Current status: FREE", Jobs.waitFor(() -> text(page, ViewIds.proCurrentStatusTextView)));
    }

    /** Buys six months of PRO on the payment screen; the store gives the purchase this token. */
    private static View buy(MainActivity main, String token) {
        main.onString("PAY_DRAWER_KEY");
        View page = Jobs.shown(main, "SubscriptionFragment").requireView();
        Jobs.waitFor(() -> text(page, ViewIds.proCurrentStatusTextView));
        ((TabLayout) page.findViewById(ViewIds.tabLayout)).getTabAt(1).select();
        SeekBar period = page.findViewById(ViewIds.proPeriodSeekBar);
        // Progress 60 gives the six-month period, which matches the musicpro6 product queued
        // below.
        shadowOf(period).getOnSeekBarChangeListener().onProgressChanged(period, 60, true);
        assertEquals("6 months", text(page, ViewIds.proPeriodTextView));
        // This is set before the click, so the store flow that the button starts returns this
        // product and token.
        BillingClient.setNextPurchaseForTest("musicpro6_subscription", token);
        page.findViewById(ViewIds.proPurchaseButton).performClick();
        return page;
    }

    @Test
    public void aProUserOpensOnTheProPlansWithHisPlanMarkedActive() throws Exception {
        // Gson's JsonParser parses leniently, so unquoted keys and single quotes are accepted. The
        // last field names the twelve-month product.
        JsonObject plan = JsonParser.parseString("{id:2, name:'MusicPRO', features:['high_quality','download','offline','locked'],"
                + " ends:'22.01.2027', type:'pro', last:'musicpro12_subscription'}").getAsJsonObject();
        TestServer.server.state.getAsJsonArray("users").get(0).getAsJsonObject().add("premium", plan);
        MainActivity main = Jobs.mainScreen();
        main.onString("PAY_DRAWER_KEY");
        View page = Jobs.shown(main, "SubscriptionFragment").requireView();

        // A PRO user opens on the PRO tab, marked with the PRO status.
        assertEquals("Current status: PRO", Jobs.waitFor(() -> text(page, ViewIds.proCurrentStatusTextView)));
        assertEquals(View.VISIBLE, page.findViewById(ViewIds.proLayout).getVisibility());
        // The subtitle joins the period from the last purchase with the plan's end date.
        assertEquals("12 months / until 22.01.2027", text(page, ViewIds.proSubTitleTextView));
        assertEquals("12 months", text(page, ViewIds.proPeriodTextView));
        // The button for the user's own period reads Active now and is disabled, so that period
        // cannot be bought again.
        assertEquals("Active now", text(page, ViewIds.proPurchaseButton));
        assertFalse(page.findViewById(ViewIds.proPurchaseButton).isEnabled());
    }

    private static WorkInfo.State finished(WorkManager work) {
        try {
            // Looks at each job carrying the worker's class-name tag and returns the first
            // finished state, whether SUCCEEDED, FAILED or CANCELLED. While none has finished, it
            // yields null. get() blocks until WorkManager's future completes.
            for (WorkInfo info : work.getWorkInfosByTag(VerifyPurchaseWorkRequest.class.getName()).get()) {
                if (info.getState().isFinished()) {
                    return info.getState();
                }
            }
            return null;
        } catch (Exception e) {
            // Checked exceptions from the future are rethrown as an AssertionError, so the test
            // fails with that cause attached.
            throw new AssertionError(e);
        }
    }

    private static SharedPreferences prefs(MainActivity main) {
        // Mode 0 is Context.MODE_PRIVATE. This is the same preferences file that SearchTest reads
        // for its filters.
        return main.getSharedPreferences("mix.mixupload_preferences", 0);
    }

    private static String text(View page, int id) {
        CharSequence text = ((TextView) page.findViewById(id)).getText();
        // An empty label counts as not shown yet and gives null. The cast requires the id to name
        // a TextView.
        return text.length() == 0 ? null : text.toString();
    }
}
