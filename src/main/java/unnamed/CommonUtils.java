package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.widget.TextView;

/**
 * Values the sign-in calls send with every request.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /** The key that tells the server which client calls it: the app's package name. */
    public static String getClientKey() {
        return AppDependencies.application.getPackageName();
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void setText(TextView view, String text) {
        view.setText(text);
    }
}
