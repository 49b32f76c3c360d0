package unnamed;

/**
 * Stands in for the Facebook SDK's state (FacebookSdk.isInitialized, and whether it may report
 * crashes). The Facebook SDK is not started in this build, so it never reports itself initialized
 * nor reporting enabled, and the callers that wait for it log and send nothing.
 */
public final class SdkState {

    private SdkState() {
    }

    public static boolean isInitialized() {
        return false;
    }

    public static boolean isReportingEnabled() {
        return false;
    }
}
