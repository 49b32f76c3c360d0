package unnamed;

import android.app.Application;

public final class AutoLoadViewModel extends TrackViewModel2 {
    public AutoLoadViewModel(Application application) {
        super(application);
    }

    /**
     * Whether the user's plan is a premium one. Everything else comes from TrackViewModel2.
     */
    @Override
    public boolean hasPremium() {
        return SessionManager.INSTANCE.hasPremiumPlan();
    }
}
