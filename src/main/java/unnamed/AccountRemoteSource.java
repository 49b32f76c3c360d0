package unnamed;

/**
 * Remote source over AccountApi, built by ServiceLocator.
 */
public final class AccountRemoteSource {

    public final AccountApi api;

    public AccountRemoteSource(AccountApi api) {
        this.api = api;
    }
}
