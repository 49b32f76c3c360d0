package unnamed;

/**
 * Stands in for the Facebook SDK's FetchedAppSettingsManager: the app settings fetched from
 * Facebook for an application id. Facebook's settings service can't be reached from here, so
 * there are none (null), and EventRegistry keeps the rules it has.
 */
public final class ConfigLoader {

    private ConfigLoader() {
    }

    public static RemoteConfig getAppSettings(String applicationId, boolean forceRequery) {
        return null;
    }
}
