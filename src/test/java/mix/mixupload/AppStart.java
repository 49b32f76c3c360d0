/*
 * Runs the app's first screen headless under Robolectric and prints what is visible on it. It
 * finds the launcher activity from the package manager and starts it. While that screen finishes
 * and has started another, it moves on to the next one. The last screen's view tree is then
 * printed depth-first and drawn to a PNG.
 */
package mix.mixupload;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import apiserver.TestServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start (README): Robolectric creates the application from the manifest, then starts
 * its MAIN/LAUNCHER activity against the API server stand-in, prints the texts and buttons that
 * the first screen shows and saves it as target/start-screen.png. Not a test: run by name.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("API server stand-in: " + TestServer.baseUrl);
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Jobs.freshStart();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first match; an app with no launcher activity throws here.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        String name = info.activityInfo.name;
        launcher.setClassName(info.activityInfo.packageName, name);
        try {
            // A launcher class absent from the classpath ends the run with a message instead of a
            // failure.
            Class.forName(name);
        } catch (ClassNotFoundException e) {
            System.out.println("launcher " + name + " is not in the build yet (README)");
            return;
        }
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launcher).setup().get();
        // Idling the main looper runs posted work so the screen reaches a settled state before it
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The condition takes one started intent off the queue, and the body peeks at the queue
        // after it.
        while (activity.isFinishing() && shadowOf(activity).getNextStartedActivity() != null) {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        print(root);
        // createBitmap throws if the decor view was never laid out and has zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory the run starts in.
        try (FileOutputStream out = new FileOutputStream("app/target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: app/target/start-screen.png");
    }

    private static void print(View view) {
        // An invisible view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Any clickable TextView counts as a button, not only Button instances.
            String kind = view instanceof Button || view.isClickable() ? "button" : "text";
            System.out.println("  [" + kind + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Children are visited in child order, so the printout follows the view tree top to
            // bottom.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
