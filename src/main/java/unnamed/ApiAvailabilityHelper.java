/*
 * Wraps PlayServicesUtils availability checks for Google Play services and turns error codes into
 * Play Store intents or pending intents. The static block sets a shared instance and the version
 * code that is used both as the default minimum version and in the store tracking string.
 * getResolutionIntent decides which intent, if any, fits an error code. Both pending-intent
 * methods only wrap its result.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.android.gms.common.util.DeviceProperties;

public class ApiAvailabilityHelper {

    public static final int playServicesVersionCode;

    public static final ApiAvailabilityHelper instance;

    public int getErrorCode(Context context, int minVersionCode) {
        int availability = PlayServicesUtils.isGooglePlayServicesAvailable(context, minVersionCode);
        // If Play services may be in the middle of an update, 18 is returned in place of the raw
        // availability code.
        return PlayServicesUtils.isPlayServicesPossiblyUpdating(context, availability) ? 18 : availability;
    }

    public int getApkVersion(Context context) {
        return PlayServicesUtils.getApkVersion(context);
    }

    public int getDefaultErrorCode(Context context) {
        return getErrorCode(context, playServicesVersionCode);
    }

    public boolean isPlayServicesUpdating(Context context, int errorCode) {
        return PlayServicesUtils.isPlayServicesPossiblyUpdating(context, errorCode);
    }

    public boolean isUserRecoverableError(int errorCode) {
        return PlayServicesUtils.isUserRecoverableError(errorCode);
    }

    public Intent getResolutionIntent(Context context, int errorCode, String str) {
        // Codes 1 and 2 go on to the store intent below, code 3 opens the details page, and every
        // other code returns null.
        if (errorCode != 1 && errorCode != 2) {
            if (errorCode != 3) {
                return null;
            }
            return PlayStoreIntents.detailsIntent("com.google.android.gms");
        }
        // A wearable without a Play Store gets a separate intent, and no tracking string is built
        // for it.
        if (context != null && DeviceProperties.isWearableWithoutPlayStore(context)) {
            return PlayStoreIntents.withoutPlayStore();
        }
        // Tracking string: "gcore_<version>-<extra>-<package>-<package version>"
        StringBuilder builder = new StringBuilder("gcore_");
        builder.append(playServicesVersionCode);
        builder.append("-");
        // A null or empty extra leaves that segment empty. For example, version 123, no extra,
        // package com.example and versionCode 5 give "gcore_123--com.example-5".
        if (!TextUtils.isEmpty(str)) {
            builder.append(str);
        }
        builder.append("-");
        if (context != null) {
            builder.append(context.getPackageName());
        }
        builder.append("-");
        if (context != null) {
            // If the package lookup fails, the last segment stays empty after the final dash.
            try {
                builder.append(PackageInfoSource.forContext(context).getPackageInfo(context.getPackageName(), 0).versionCode);
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        return PlayStoreIntents.storeIntent("com.google.android.gms", builder.toString());
    }

    /**
     * Returns null whenever getResolutionIntent gives no intent for the code. No extra string is
     * added to the tracking segment.
     */
    public PendingIntent getErrorPendingIntent(Context context, int errorCode, int requestCode) {
        Intent intent = getResolutionIntent(context, errorCode, null);
        if (intent != null) {
            return PendingIntent.getActivity(context, requestCode, intent, 134217728);
        }
        return null;
    }

    /**
     * The same as the method above, except that str reaches the tracking string.
     */
    public PendingIntent getErrorPendingIntentWithAction(Context context, int errorCode, int requestCode, String str) {
        Intent intent = getResolutionIntent(context, errorCode, str);
        if (intent == null) {
            return null;
        }
        return PendingIntent.getActivity(context, requestCode, intent, 134217728);
    }

    public void cancelErrorNotifications(Context context) {
        PlayServicesUtils.cancelAvailabilityErrorNotifications(context);
    }

    static {
        // playServicesVersionCode is assigned before instance is created, so the shared instance
        // never sees it unset.
        int versionCode = PlayServicesUtils.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        playServicesVersionCode = versionCode;
        instance = new ApiAvailabilityHelper();
    }
}
