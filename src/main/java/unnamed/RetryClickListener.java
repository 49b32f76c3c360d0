/*
 * A retry click runs the tickets view model's initialize again with the Bundle that was captured
 * when the listener was built.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

/**
 * Loads the tickets again after an error.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final TicketsFragment fragment;
    public final Bundle bundle;

    public RetryClickListener(TicketsFragment fragment, Bundle bundle) {
        this.fragment = fragment;
        this.bundle = bundle;
    }

    @Override
    public void onClick(View view) {
        fragment.getViewModel().initialize(bundle);
    }
}
