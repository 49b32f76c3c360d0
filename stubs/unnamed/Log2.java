package unnamed;

import android.content.Context;
import android.util.Log;

/** Stand-in for the analytics SDK's debug logger, as FileBackedQueue calls it. */
public final class Log2 {
    private Log2() {
    }

    public static void log(Context context, String message) {
        Log.d("Analytics", message);
    }
}
