/*
 * Asks the measurement service for the current screen name, handing it the callback. If the task
 * fails, the callback receives null in place of a bundle.
 */
package unnamed;

public final class ScreenNameTask extends MeasurementClient.ServiceTask {
    public final MeasurementClient service;
    public final BundleReceiver callback;

    public ScreenNameTask(MeasurementClient service, BundleReceiver callback) {
        service.super(true);
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        MeasurementClient.getService(service).getCurrentScreenName(callback);
    }

    @Override
    public final void onFailure() {
        callback.deliver(null);
    }
}
