package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Stand-in for Play services' GooglePlayServicesUtilLight: whether the Play services package is
 * installed, new enough and enabled (0 yes, 1 missing, 2 too old, 3 disabled, as ConnectionResult
 * codes), and whether a uid belongs to it, all asked of the package manager.
 */
public final class PlayServicesUtils {
    public static final String GOOGLE_PLAY_SERVICES_PACKAGE = "com.google.android.gms";
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 12451000;

    public static final int AVAILABILITY_NOTIFICATION_ID = 10436;

    private PlayServicesUtils() {
    }

    /**
     * Unlike Play services, which also verifies the package's signature and can return 9, this
     * stub checks only presence, version and enabled state.
     */
    public static int isGooglePlayServicesAvailable(Context context, int minVersionCode) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(GOOGLE_PLAY_SERVICES_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
        if (info.versionCode < minVersionCode) {
            return 2;
        }
        return info.applicationInfo != null && !info.applicationInfo.enabled ? 3 : 0;
    }

    /**
     * Play services also counts code 1 while the installer is installing the package; this stub
     * counts only 18.
     */
    public static boolean isPlayServicesPossiblyUpdating(Context context, int errorCode) {
        return errorCode == 18;
    }

    public static boolean isUserRecoverableError(int errorCode) {
        return errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 9;
    }

    public static int getApkVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(GOOGLE_PLAY_SERVICES_PACKAGE, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static void cancelAvailabilityErrorNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(AVAILABILITY_NOTIFICATION_ID);
        }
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
