package unnamed;

public final class RequestServiceMethod<ResponseT, ReturnT> extends ApiServiceMethod<ReturnT> {

    public final ServiceRequestFactory requestFactory;
    public final NetworkCall.Factory callFactory;
    public final ResultAdapter<ResponseT, ReturnT> callAdapter;
    public final BodyConverter<fXa, ResponseT> responseConverter;

    public RequestServiceMethod(ServiceRequestFactory requestFactory, NetworkCall.Factory callFactory,
        ResultAdapter<ResponseT, ReturnT> callAdapter,
        BodyConverter<fXa, ResponseT> responseConverter) {
        this.requestFactory = requestFactory;
        this.callFactory = callFactory;
        this.callAdapter = callAdapter;
        this.responseConverter = responseConverter;
    }
}
