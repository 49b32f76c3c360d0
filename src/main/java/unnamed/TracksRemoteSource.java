package unnamed;

/**
 * Remote source over TracksApi, built by ServiceLocator.
 */
public final class TracksRemoteSource {

    public final TracksApi api;

    public TracksRemoteSource(TracksApi api) {
        this.api = api;
    }
}
