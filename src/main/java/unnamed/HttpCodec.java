package unnamed;

import java.net.ProtocolException;

/**
 * Encodes HTTP requests and decodes HTTP responses.
 */
public interface HttpCodec {
    /**
     * Reading the response headers may throw ProtocolException or ResponseException.
     */
    Response.Builder readResponseHeaders(boolean z) throws ProtocolException, ResponseException;

    RequestBodySink createRequestBody(OutgoingRequest outgoingRequest, long j);

    ResponseBody openResponseBody(Response response);

    void flushRequest();

    /**
     * Writing the request headers may throw RequestException.
     */
    void writeRequestHeaders(OutgoingRequest outgoingRequest) throws RequestException;

    void finishRequest();

    void cancel();
}
