package unnamed;

/** Retrofit's package-private RequestBuilder: the request that parameter handlers fill in. */
public final class RequestAssembler {
}
