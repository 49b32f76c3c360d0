package pro.userx.core;

import android.util.Log;

/**
 * Stand-in for the UserX SDK's internal logger: writes to the Android log.
 */
public final class Logger {

    private Logger() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(String tag, Throwable throwable) {
        Log.w(tag, throwable);
    }
}
