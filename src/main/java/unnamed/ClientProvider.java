/*
 * Exposes an HttpClient through a shared singleton whose provider wraps HttpClientFactory in a
 * memoizing supplier, and get casts the result.
 */
package unnamed;

public final class ClientProvider implements Provider {
    public static ClientProvider INSTANCE = new ClientProvider();
    public final Provider<HttpClient> provider = Memoized.memoize(new InstanceSupplier<HttpClient>(new HttpClientFactory()));

    public ClientProvider() {
    }

    @Override
    public final Object get() {
        return (HttpClient) this.provider.get();
    }
}
