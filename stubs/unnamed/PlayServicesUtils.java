package unnamed;

import android.content.Context;

/**
 * Stand-in for Play services' GooglePlayServicesUtilLight: the Play services version the code was
 * built against, and whether a uid belongs to the Play services package (asked of the package
 * manager).
 */
public final class PlayServicesUtils {
    public static final String GOOGLE_PLAY_SERVICES_PACKAGE = "com.google.android.gms";
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 12451000;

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
