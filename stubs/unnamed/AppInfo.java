package unnamed;

/**
 * Stands in for the Facebook SDK's app version lookup (InstrumentUtility.getAppVersion): it
 * reads the version from the context the SDK keeps once started. The SDK does not start in this
 * build, so the version is unknown (null) and crash reports go without it.
 */
public final class AppInfo {

    private AppInfo() {
    }

    public static String getAppVersion() {
        return null;
    }
}
