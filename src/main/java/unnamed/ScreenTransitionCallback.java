/*
 * Task that, when run, reports an activity's current screen name and class to the measurement
 * service.
 */
package unnamed;

import android.app.Activity;

public final class ScreenTransitionCallback extends MeasurementClient.Task {
    public final MeasurementClient client;
    public final Activity activity;
    public final String screenName;
    public final String screenClass;

    public ScreenTransitionCallback(MeasurementClient measurementClient, Activity activity, String str, String str2) {
        measurementClient.super(true);
        this.client = measurementClient;
        this.activity = activity;
        this.screenName = str;
        this.screenClass = str2;
    }

    @Override
    public final void execute() {
        // The activity is wrapped in an ObjectWrapper for the call, and the timestamp comes from
        // the base task.
        MeasurementClient.getService(this.client).setCurrentScreen(new ObjectWrapper<>(this.activity), this.screenName, this.screenClass, this.timestamp);
    }
}
