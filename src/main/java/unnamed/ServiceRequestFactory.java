package unnamed;

/** Retrofit's package-private RequestFactory: builds the HTTP request of one API method. */
public final class ServiceRequestFactory {
}
