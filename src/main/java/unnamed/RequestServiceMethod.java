/*
 * Stores what one service method needs: a request factory, an OkHttp call factory, a call adapter
 * and a response-body converter.
 */
package unnamed;

import okhttp3.Call;
import okhttp3.ResponseBody;
import retrofit2.CallAdapter;
import retrofit2.Converter;

public final class RequestServiceMethod<ResponseT, ReturnT> extends ApiServiceMethod<ReturnT> {

    public final ServiceRequestFactory requestFactory;
    public final Call.Factory callFactory;
    public final CallAdapter<ResponseT, ReturnT> callAdapter;
    /**
     * The converter turns a ResponseBody into ResponseT, and the call adapter maps ResponseT to
     * the ReturnT the method exposes.
     */
    public final Converter<ResponseBody, ResponseT> responseConverter;

    public RequestServiceMethod(ServiceRequestFactory requestFactory, Call.Factory callFactory,
        CallAdapter<ResponseT, ReturnT> callAdapter,
        Converter<ResponseBody, ResponseT> responseConverter) {
        this.requestFactory = requestFactory;
        this.callFactory = callFactory;
        this.callAdapter = callAdapter;
        this.responseConverter = responseConverter;
    }
}
