package unnamed;

public interface RequestResultListener extends ServiceClient.ConnectionCallbacks {

    /**
     * Receives a connection result together with the API it concerns and a modified flag.
     */
    void onResult(ConnectionResult result, ApiDefinition<?> api, boolean modified);
}
