package unnamed;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public final class LifecycleCallbackRunner implements Runnable {
    public final LifecycleCallback $callback;
    public final String $key;
    public final Fragments $this_with;

    public LifecycleCallbackRunner(Fragments $receiver, LifecycleCallback lifecycleCallback, String str) {
        this.$this_with = $receiver;
        this.$callback = lifecycleCallback;
        this.$key = str;
    }

    /**
     * Replays the stages the host's state has already passed, in a fixed order: onCreate with the saved
     * bundle for $key, then onStart, onResume, onStop and onDestroy.
     */
    @Override
    public final void run() {
        if (Fragments.getState(this.$this_with) > 0) {
            // A missing saved state passes null rather than skipping the call.
            this.$callback.onCreate(Fragments.getSavedState(this.$this_with) != null
                    ? Fragments.getSavedState(this.$this_with).getBundle(this.$key) : null);
        }
        if (Fragments.getState(this.$this_with) >= 2) {
            this.$callback.onStart();
        }
        if (Fragments.getState(this.$this_with) >= 3) {
            this.$callback.onResume();
        }
        if (Fragments.getState(this.$this_with) >= 4) {
            this.$callback.onStop();
        }
        if (Fragments.getState(this.$this_with) >= 5) {
            this.$callback.onDestroy();
        }
    }
}
