/*
 * Holds one device's record as a Realm model: id, model, coordinates, tablet flag, platform and a
 * timestamp. Each value sits in a plain field behind the getter and setter pair declared by
 * DeviceInfoApi.
 */
package unnamed;

import io.realm.internal.RealmObjectProxy;

public class DeviceInfo extends DeviceInfoBase implements DeviceInfoApi {
    public String deviceId;
    public String model;
    public double latitude;
    public double longitude;
    public boolean tablet;
    public String platform;
    public long timestamp;

    public DeviceInfo() {
        // When the instance is a Realm-generated proxy, its object context is injected before the
        // default values below are assigned through the setters.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        // Id and model start as empty strings rather than null, and platform starts as "android".
        // Latitude, longitude, tablet and timestamp keep the Java defaults 0.0, 0.0, false and 0.
        setDeviceId("");
        setModel("");
        setPlatform("android");
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String getPlatform() {
        return platform;
    }

    @Override
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    @Override
    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public String getModel() {
        return model;
    }

    @Override
    public void setModel(String model) {
        this.model = model;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public boolean isTablet() {
        return tablet;
    }

    @Override
    public void setTablet(boolean tablet) {
        this.tablet = tablet;
    }
}
