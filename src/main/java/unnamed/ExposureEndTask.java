/*
 * Deferred call that, when run, passes its ad unit ID and the inherited timestamp to the owning
 * client's service to end that unit's exposure.
 */
package unnamed;

public final class ExposureEndTask extends MeasurementClient.PendingCall {

    public final MeasurementClient owner;
    public final String adUnitId;

    public ExposureEndTask(MeasurementClient client, String str) {
        client.super(true);
        this.owner = client;
        this.adUnitId = str;
    }

    @Override
    public final void execute() {
        MeasurementClient.getService(owner).endAdUnitExposure(adUnitId, this.timestamp);
    }
}
