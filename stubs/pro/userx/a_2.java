package pro.userx;

import android.view.View;

import java.util.Collections;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * Stand-in for the UserX SDK's session helper (pro.userx.a_2, named as the app calls it): h() starts
 * a session, n() gives its address, a(view) hides a view from recordings, f_2 is the user's id.
 * The recording service is not rebuilt here; the session and the hidden views are kept in memory.
 */
public final class a_2 {

    public static boolean p;
    public static String f_2;
    public static volatile String session;
    public static final Set<View> hiddenViews = Collections.newSetFromMap(new WeakHashMap<>());

    private a_2() {
    }

    public static void h() {
        session = UUID.randomUUID().toString();
    }

    public static String n() {
        return session == null ? "" : "userx://session/" + session;
    }

    public static void a(View view) {
        hiddenViews.add(view);
    }
}
