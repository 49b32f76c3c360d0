/*
 * Declares a protobuf message view that exposes a client byte string, a status code, request and
 * response builders, and a settable output stream.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ApiClient extends MessageLiteOrBuilder {
    ByteString getClient();

    int getStatus();

    MessageLite.Builder getRequestBuilder();

    MessageLite.Builder getResponseBuilder();

    void setCallback(CodedOutputStream callback);
}
