package unnamed;

import android.app.Application;

public final class AutoLoadViewModel extends TrackViewModel2 {
    public AutoLoadViewModel(Application application) {
        super(application);
    }

    /**
     * Always reports premium. Everything else comes from TrackViewModel2.
     */
    @Override
    public boolean hasPremium() {
        return true;
    }
}
