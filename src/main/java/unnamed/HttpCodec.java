/*
 * Contract for one HTTP exchange over a connection: writing request headers, a body sink, flushing
 * and finishing the request, reading response headers, opening the response body, and cancelling.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Sink;

/**
 * Encodes HTTP requests and decodes HTTP responses.
 */
public interface HttpCodec {
    Response.Builder readResponseHeaders(boolean z) throws ProtocolException, IOException;

    Sink createRequestBody(Request outgoingRequest, long j);

    ResponseBody openResponseBody(Response response);

    void flushRequest();

    void writeRequestHeaders(Request outgoingRequest) throws IOException;

    void finishRequest();

    void cancel();
}
