package unnamed;

/**
 * Stands in for the Facebook SDK's DialogFeature: the platform intent action of a share dialog
 * and the protocol version it needs.
 */
public interface ShareAction {
    String getAction();

    int getVersion();
}
