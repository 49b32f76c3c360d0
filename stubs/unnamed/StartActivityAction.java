package unnamed;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/** Stand-in for Play services' DialogRedirect for a Fragment: starts the resolution intent from it. */
public final class StartActivityAction extends ResolutionRedirect {
    public final Intent intent;
    public final Fragment fragment;
    public final int requestCode;

    public StartActivityAction(Intent intent, Fragment fragment, int requestCode) {
        this.intent = intent;
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public void resolve() {
        if (intent != null) {
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
