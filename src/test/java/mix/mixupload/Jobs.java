package mix.mixupload;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import apiserver.TestServer;
import mix.mixupload.presentation.login.LoginActivity;
import mix.mixupload.presentation.main.MainActivity;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** What the job tests share: a fresh server and device, a signed-in start, and waiting for the app's threads. */
public final class Jobs {

    private static final List<LifecycleOwner> activities = new ArrayList<>();

    private Jobs() {
    }

    public static void freshStart() {
        TestServer.server.reset();
        // Each test is a new process for the app: its singletons start empty.
        unnamed.ServiceLocator.component = null;
        unnamed.ServiceLocator.graph = null;
        unnamed.SessionManager.repository = null;
        com.crashlytics.android.Crashlytics.setUserIdentifier(null);
        unnamed.AppConfig.INSTANCE.setWhereToClose(null);
        clear(unnamed.AppConfig.class, "backStack");
        // View models of this process get its application.
        clear(androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class, "sInstance");
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // Android starts the manifest's providers with the app; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "mix.mixupload.com.squareup.picasso");
        // WorkManager starts with the app, through the manifest's startup provider.
        clear(androidx.work.impl.WorkManagerImpl.class, "sDefaultInstance");
        clear(androidx.work.impl.WorkManagerImpl.class, "sDelegatedInstance");
        clear(androidx.startup.AppInitializer.class, "sInstance");
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "mix.mixupload.androidx-startup");
        activities.clear();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add((LifecycleOwner) activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** The app's process ends with the test: Realm is set up again by the next start. */
    public static void endProcess() {
        unnamed.RealmContext.applicationContext = null;
        // The player's state goes with the process.
        unnamed.MixPlayer.instance.clearState();
        unnamed.MixPlayer.position = 0;
        unnamed.MixPlayer.positionText = "00:00";
        // What the activities observe (the app's singletons) stops seeing them.
        for (LifecycleOwner activity : activities) {
            ((LifecycleRegistry) activity.getLifecycle()).setCurrentState(Lifecycle.State.DESTROYED);
        }
    }

    /** Signs in on the server and keeps its token, as a previous session of the app would have. */
    public static void savedSession(String email, String password) throws Exception {
        String body = new OkHttpClient().newCall(new Request.Builder().url(TestServer.baseUrl + "api2/login")
                .post(new FormBody.Builder().add("email", email).add("password", password).build()).build())
                .execute().body().string();
        String token = JsonParser.parseString(body).getAsJsonObject().get("result").getAsString();
        RuntimeEnvironment.getApplication().getSharedPreferences("mix.mixupload_preferences", 0).edit()
                .putString("USER_TOKEN_V3_1", token).commit();
    }

    /** From the launcher to the main screen with anna's saved session. */
    public static MainActivity mainScreen() throws Exception {
        savedSession("anna@example.org", "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = waitFor(() -> shadowOf(login).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(300);
        return main;
    }

    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        } while (System.currentTimeMillis() < end);
    }

    public static <T> T waitFor(Supplier<T> value) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            if (v != null) {
                return v;
            }
            sleep();
        }
        throw new AssertionError("timed out");
    }

    /** The first visible view under root that shows exactly this text, or null. */
    public static View findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the main screen shows (resumed, with its view) the screen of this class name. */
    public static Fragment shown(MainActivity main, String name) {
        return waitFor(() -> {
            Fragment f = main.getSupportFragmentManager().findFragmentById(unnamed.ViewIds.mainContainer);
            return f != null && f.isResumed() && f.getView() != null && f.getClass().getSimpleName().equals(name) ? f : null;
        });
    }

    public static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Empties a static field of a singleton that a new process would start without. */
    private static void clear(Class<?> owner, String field) {
        try {
            java.lang.reflect.Field f = owner.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
