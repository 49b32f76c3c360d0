package unnamed;

/**
 * Remote source over CatalogApi, built by ServiceLocator.
 */
public final class CatalogRemoteSource {

    public final CatalogApi api;

    public CatalogRemoteSource(CatalogApi api) {
        this.api = api;
    }
}
