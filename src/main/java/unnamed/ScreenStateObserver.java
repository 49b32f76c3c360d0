package unnamed;

import androidx.lifecycle.Observer;

/**
 * Reloads the subscription screen once a verified purchase has changed the plan.
 */
public final class ScreenStateObserver implements Observer<Boolean> {
    public final SubscriptionFragment fragment;

    public ScreenStateObserver(SubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean changed) {
        if (Boolean.TRUE.equals(changed)) {
            fragment.getViewModel().load();
        }
    }
}
