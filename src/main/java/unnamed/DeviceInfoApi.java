/*
 * Getters and setters of a device record: when it was taken, the platform, device id and model, a
 * latitude and longitude, and whether the device is a tablet.
 */
package unnamed;

public interface DeviceInfoApi {
    long getTimestamp();

    void setTimestamp(long timestamp);

    String getPlatform();

    void setPlatform(String platform);

    String getDeviceId();

    void setDeviceId(String deviceId);

    String getModel();

    void setModel(String model);

    double getLatitude();

    void setLatitude(double latitude);

    double getLongitude();

    void setLongitude(double longitude);

    boolean isTablet();

    void setTablet(boolean tablet);
}
