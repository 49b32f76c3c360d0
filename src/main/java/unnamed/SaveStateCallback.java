/*
 * Lifecycle callback that, when state saving fires, gives the host lifecycle's state saver three
 * things: the stored activity wrapped in an ObjectWrapper, the state callback, and savedState.
 */
package unnamed;

import android.app.Activity;

public final class SaveStateCallback extends Lifecycle.Callback {
    public final Lifecycle.Host host;
    public final Activity activity;
    public final StateCallback callback;

    @Override
    public final void onSaveState() {
        Activity activity = this.activity;
        Lifecycle.getStateSaver(host.lifecycle).onActivitySaveInstanceState(new ObjectWrapper<>(activity), callback, savedState);
    }

    public SaveStateCallback(Lifecycle.Host p1, Activity p2, StateCallback p3) {
        // Creates this inner callback with the host's lifecycle as its enclosing instance.
        p1.lifecycle.super(true);
        this.host = p1;
        this.activity = p2;
        this.callback = p3;
    }
}
