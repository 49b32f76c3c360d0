package com.google.android.gms.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

/** Stand-in for Play services' DeviceProperties: whether the device is a watch that has no Play Store. */
public final class DeviceProperties {

    private DeviceProperties() {
    }

    public static boolean isWearableWithoutPlayStore(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH)) {
            return false;
        }
        try {
            packageManager.getPackageInfo("com.android.vending", 0);
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }
}
