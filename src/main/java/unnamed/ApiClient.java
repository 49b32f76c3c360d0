package unnamed;

/**
 * A client with separate message builders for requests and for responses.
 */
public interface ApiClient extends ApiClientBase {
    ClientHandle getClient();

    int getStatus();

    MessageBuilder getRequestBuilder();

    MessageBuilder getResponseBuilder();

    void setCallback(ClientCallback callback);
}
