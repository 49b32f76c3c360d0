package unnamed;

import android.content.Context;

/**
 * Stand-in for Play services' GooglePlayServicesUtilLight: tells whether a uid belongs to the
 * Play services package, by asking the package manager.
 */
public final class PlayServicesUtils {
    public static final String GOOGLE_PLAY_SERVICES_PACKAGE = "com.google.android.gms";

    private PlayServicesUtils() {
    }

    public static boolean isGooglePlayServicesUid(Context context, int uid) {
        String[] packages = context.getPackageManager().getPackagesForUid(uid);
        if (packages != null) {
            for (String name : packages) {
                if (GOOGLE_PLAY_SERVICES_PACKAGE.equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }
}
