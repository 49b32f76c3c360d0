package unnamed;

/**
 * Stands in for the Facebook SDK's state (FacebookSdk.isInitialized). The Facebook SDK is not
 * started in this build, so it never reports itself initialized, and the callers that wait for it
 * log nothing.
 */
public final class SdkState {

    private SdkState() {
    }

    public static boolean isInitialized() {
        return false;
    }
}
