package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Play services' measurement service (named ActivityStarter where its callers hold
 * it): the remote service is not here, so this one keeps in memory the current screen, the
 * registered listeners, the started activities and when each ad unit's exposure ended.
 */
public final class ActivityStarter {

    public static final String SCREEN_NAME_KEY = "r";

    private String screenName;
    private String screenClass;
    private final List<MeasurementClient.ListenerWrapper> listeners = new ArrayList<>();
    private final Map<String, Long> exposureEnds = new HashMap<>();
    private final Map<Activity, Long> startedActivities = new HashMap<>();

    public synchronized void setCurrentScreen(ObjectWrapper<Activity> activity, String screenName, String screenClass, long timestamp) {
        this.screenName = screenName;
        this.screenClass = screenClass != null ? screenClass : activity.value.getClass().getCanonicalName();
    }

    public void getCurrentScreenName(BundleReceiver receiver) {
        Bundle bundle = new Bundle();
        synchronized (this) {
            bundle.putString(SCREEN_NAME_KEY, screenName);
        }
        receiver.deliver(bundle);
    }

    public synchronized void registerOnMeasurementEventListener(MeasurementClient.ListenerWrapper listener) {
        listeners.add(listener);
    }

    public synchronized void endAdUnitExposure(String adUnitId, long timestamp) {
        exposureEnds.put(adUnitId, timestamp);
    }

    public synchronized void onActivityStarted(ObjectWrapper<Activity> activity, long elapsedRealtime) {
        startedActivities.put(activity.value, elapsedRealtime);
    }
}
