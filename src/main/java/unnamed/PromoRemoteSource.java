package unnamed;

/**
 * Remote source over PromoApi, built by ServiceLocator.
 */
public final class PromoRemoteSource {

    public final PromoApi api;

    public PromoRemoteSource(PromoApi api) {
        this.api = api;
    }
}
