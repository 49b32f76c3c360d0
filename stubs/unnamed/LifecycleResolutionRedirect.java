package unnamed;

import android.content.Intent;

/** Stand-in for Play services' DialogRedirect for a LifecycleFragment: starts the resolution intent from it. */
public final class LifecycleResolutionRedirect extends ResolutionRedirect {
    public final Intent intent;
    public final LifecycleHolder holder;
    public final int requestCode;

    public LifecycleResolutionRedirect(Intent intent, LifecycleHolder holder, int requestCode) {
        this.intent = intent;
        this.holder = holder;
        this.requestCode = requestCode;
    }

    @Override
    public void resolve() {
        if (intent != null) {
            holder.startActivityForResult(intent, requestCode);
        }
    }
}
