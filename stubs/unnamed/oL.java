package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Stands in for ExoPlayer's Util (obfuscated oL): only getUserAgent, which MusicService calls.
 */
public final class oL {

    private oL() {
    }

    /**
     * getUserAgent: "name/versionName (Linux;Android release) ExoPlayerLib/version".
     */
    public static String a(Context context, String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.8.4";
    }
}
