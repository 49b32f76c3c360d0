package unnamed;

/**
 * Stands in for the Facebook SDK's FacebookSdk.getApplicationId: the Facebook app id that the SDK
 * takes when it starts. The SDK does not start in this build, so there is none (null).
 */
public final class AppHolder {

    private AppHolder() {
    }

    public static String getApplicationId() {
        return null;
    }
}
