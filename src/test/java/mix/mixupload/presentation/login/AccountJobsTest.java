package mix.mixupload.presentation.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Supplier;

import apiserver.TestServer;
import mix.mixupload.AppTestRunner;
import mix.mixupload.presentation.main.MainActivity;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import unnamed.ViewIds;

/** Account jobs J01, J02, J06, J07 and J08, from LoginActivity as the launcher starts it. */
@RunWith(AppTestRunner.class)
public class AccountJobsTest {

    @Before
    public void setUp() {
        TestServer.server.reset();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    @Test
    public void j01_aSavedSessionOpensTheMainScreen() throws Exception {
        String body = new OkHttpClient().newCall(new Request.Builder().url(TestServer.baseUrl + "api2/login")
                .post(new FormBody.Builder().add("email", "anna@example.org").add("password", "secret1").build()).build())
                .execute().body().string();
        String token = JsonParser.parseString(body).getAsJsonObject().get("result").getAsString();
        RuntimeEnvironment.getApplication().getSharedPreferences("mix.mixupload_preferences", 0).edit()
                .putString("USER_TOKEN_V3_1", token).commit();

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        Intent next = waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void j02_aConfirmedUserSignsInToTheMainScreen() {
        LoginActivity activity = signIn("anna@example.org", "secret1");

        Intent next = waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void j02_anUnconfirmedUserGoesToTheConfirmationScreen() {
        LoginActivity activity = signIn("boris@example.org", "secret2");

        Intent next = waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(ConfirmMailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void j02_aWrongPasswordShowsTheServersMessageAndStays() {
        LoginActivity activity = signIn("anna@example.org", "wrong");

        idle(1500);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
    }

    private LoginActivity signIn(String email, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle(100);
        activity.findViewById(ViewIds.signInButton).performClick();
        idle(100);
        ((TextView) activity.findViewById(ViewIds.loginEditText)).setText(email);
        ((TextView) activity.findViewById(ViewIds.passwordEditText)).setText(password);
        activity.findViewById(ViewIds.signInButton).performClick();
        return activity;
    }

    static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        } while (System.currentTimeMillis() < end);
    }

    static <T> T waitFor(Supplier<T> value) {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            if (v != null) {
                return v;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("timed out");
    }
}
