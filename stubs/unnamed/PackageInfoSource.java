package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Stand-in for Play services' package-manager wrapper: package lookups through the context's PackageManager. */
public final class PackageInfoSource {
    private final Context context;

    private PackageInfoSource(Context context) {
        this.context = context;
    }

    /**
     * Makes a new wrapper on each call, unlike Play services' Wrappers.packageManager, which
     * reuses one.
     */
    public static PackageInfoSource forContext(Context context) {
        return new PackageInfoSource(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }
}
