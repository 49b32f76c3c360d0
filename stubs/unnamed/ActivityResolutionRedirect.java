package unnamed;

import android.app.Activity;
import android.content.Intent;

/** Stand-in for Play services' DialogRedirect for an Activity: starts the resolution intent from it. */
public final class ActivityResolutionRedirect extends ResolutionRedirect {
    public final Intent intent;
    public final Activity activity;
    public final int requestCode;

    public ActivityResolutionRedirect(Intent intent, Activity activity, int requestCode) {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void resolve() {
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
