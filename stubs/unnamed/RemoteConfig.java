package unnamed;

/**
 * Stands in for the Facebook SDK's FetchedAppSettings: the app settings fetched from Facebook,
 * of which EventRegistry reads the events config (a JSON object as text).
 */
public final class RemoteConfig {
    public final String eventsConfig;

    public RemoteConfig(String eventsConfig) {
        this.eventsConfig = eventsConfig;
    }
}
