package unnamed;

import android.app.Application;

/**
 * Base of the feed and label models: a track list model with TrackViewModel3's track actions and
 * navigation.
 */
public abstract class BaseTrackViewModel extends TrackViewModel3 {

    public BaseTrackViewModel(Application application) {
        super(application);
    }
}
