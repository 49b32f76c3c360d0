package unnamed;

/**
 * Held by the registry as its track queue component; built by ServiceLocator.getTracksInteractor.
 */
public final class TracksInteractor {
    public final TracksRepository repository;
    public final StringResolver resourceManager;

    public TracksInteractor(TracksRepository repository, StringResolver resourceManager) {
        this.repository = repository;
        this.resourceManager = resourceManager;
    }
}
