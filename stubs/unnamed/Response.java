package unnamed;

/**
 * Stands in for the Facebook SDK's GraphRequestBatch: only its completion callback type
 * Listener, told when a batch of Graph API requests has finished.
 */
public final class Response {

    public interface Listener {
        void onResponse(Response response);
    }
}
