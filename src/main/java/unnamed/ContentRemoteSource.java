package unnamed;

/**
 * Remote source over ContentApi and ContentExtrasApi, built by ServiceLocator.
 */
public final class ContentRemoteSource {

    public final ContentApi api;
    public final ContentExtrasApi extrasApi;

    public ContentRemoteSource(ContentApi api, ContentExtrasApi extrasApi) {
        this.api = api;
        this.extrasApi = extrasApi;
    }
}
