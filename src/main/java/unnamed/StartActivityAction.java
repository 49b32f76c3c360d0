/*
 * Redirect that, when resolved, starts the stored intent for a result from the fragment with the
 * stored request code.
 */
package unnamed;

import android.content.Intent;
import androidx.fragment.app.Fragment;

/**
 * ResolutionRedirect to start an Activity.
 */
public final class StartActivityAction extends ResolutionRedirect {

  public final Intent intent;
  public final Fragment activity;
  public final int requestCode;

  public StartActivityAction(Intent intent, Fragment activity, int requestCode) {
    this.intent = intent;
    this.activity = activity;
    this.requestCode = requestCode;
  }

  @Override
  public final void resolve() {
    // A null intent makes resolve do nothing.
    if (intent != null) {
      activity.startActivityForResult(intent, requestCode);
    }
  }
}
