/*
 * Ties a set of API keys to an activity's lifecycle fragment and keeps a connection manager
 * registered while the activity runs. attach looks up the helper stored on the fragment under a
 * fixed tag, or builds a new one, which stores itself under that tag in its constructor. It then
 * records the manager and the key and registers. The lifecycle hooks register on start and resume,
 * unregister on stop, and ask the manager to refresh on destroy.
 */
package unnamed;

import android.app.Activity;

public class ConnectionlessLifecycleHelper extends LifecycleCallback2 {
    public final CompactSet<ApiKey<?>> apiKeys = new CompactSet<>(0);
    public ConnectionManager2 callbacks;

    public ConnectionlessLifecycleHelper(LifecycleHolder fragment) {
        super(fragment);
        lifecycleFragment.addCallback("ConnectionlessLifecycleHelper", this);
    }

    /**
     * Calling attach again for the same activity reuses the stored helper, replaces its manager
     * with the one passed in, and adds the key.
     */
    public static void attach(Activity activity, ConnectionManager2 callbacks, ApiKey<?> apiKey) {
        Assertions.checkNotNull(activity, "Activity must not be null");
        LifecycleHolder fragment;
        if (activity instanceof FragmentHost) {
            fragment = LifecycleFragments.get((FragmentHost) activity);
        } else {
            fragment = Fragments.get(activity);
        }

        ConnectionlessLifecycleHelper helper = fragment.getCallback("ConnectionlessLifecycleHelper", ConnectionlessLifecycleHelper.class);
        if (helper == null) {
            helper = new ConnectionlessLifecycleHelper(fragment);
        }

        helper.callbacks = callbacks;
        Assertions.checkNotNull(apiKey, "ApiKey cannot be null");
        helper.apiKeys.add(apiKey);
        callbacks.register(helper);
    }

    @Override
    public void onStart() {
        // Registers only when at least one key has been added.
        if (!this.apiKeys.isEmpty()) {
            this.callbacks.register(this);
        }

    }

    @Override
    public void onResume() {
        started = true;
        if (!this.apiKeys.isEmpty()) {
            this.callbacks.register(this);
        }

    }

    @Override
    public void onStop() {
        started = false;
        this.callbacks.unregister(this);
    }

    @Override
    public final void onDestroy() {
        this.callbacks.refresh();
    }

    @Override
    public final void onResult(ConnectionStatus result, int errorCode) {
        this.callbacks.handleConnectionResult(result, errorCode);
    }

}
