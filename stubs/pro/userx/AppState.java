package pro.userx;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the UserX SDK's app state (pro.userx.AppState): what the SDK learns while it
 * watches the app (context, foreground activity, focused view, keyboard and map views). The SDK's
 * watching is not rebuilt here, so these keep their start values: nothing known, no keyboard view
 * (-1), no map snapshot wanted.
 */
public final class AppState {

    public static volatile Context context;
    public static volatile WeakReference<Activity> currentActivity = new WeakReference<>(null);
    public static volatile WeakReference<View> focusedView = new WeakReference<>(null);
    public static final List<WeakReference<View>> attachedViews = new CopyOnWriteArrayList<>();
    public static volatile int keyboardViewId = -1;
    public static volatile boolean shouldRequestMapSnapshot;
    public static volatile long mapSnapshotIntervalMs = 1000L;
    public static volatile Object googleMap;

    private AppState() {
    }

    public static Context getContext() {
        return context;
    }

    public static Activity getCurrentActivity() {
        return currentActivity.get();
    }

    public static View getFocusedView() {
        return focusedView.get();
    }
}
