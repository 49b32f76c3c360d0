package unnamed;

/** Stand-in for a Play services measurement flag-group implementation supplied by ClientProvider. */
public final class HttpClientFactory implements HttpClient {
}
