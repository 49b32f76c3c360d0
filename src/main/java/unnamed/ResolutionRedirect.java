/*
 * Dialog click listener that starts a resolution through the subclass's resolve(). Factories pick
 * the starter for a LifecycleHolder, a Fragment or an Activity, each with a request code. onClick
 * logs an ActivityNotFoundException instead of throwing it. It dismisses the dialog in every case,
 * and other exceptions still propagate after the dismiss.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;

public abstract class ResolutionRedirect implements DialogInterface.OnClickListener {

    public static ResolutionRedirect createForLifecycle(LifecycleHolder activity, Intent intent, int requestCode) {
        return new LifecycleResolutionRedirect(intent, activity, requestCode);
    }

    public static ResolutionRedirect createForFragment(Fragment fragment, Intent intent, int requestCode) {
        return new StartActivityAction(intent, fragment, requestCode);
    }

    public static ResolutionRedirect createForActivity(Activity activity, Intent intent, int requestCode) {
        return new ActivityResolutionRedirect(intent, activity, requestCode);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            resolve();
        } catch (ActivityNotFoundException e) {
            Log.e("DialogRedirect", "Failed to start resolution intent", e);
        } finally {
            dialog.dismiss();
        }
    }

    public abstract void resolve();
}
