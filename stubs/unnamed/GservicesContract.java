package unnamed;

import android.net.Uri;

/** Stand-in for the Gservices provider contract of Play services: its content Uri. */
public final class GservicesContract {
    public static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");

    private GservicesContract() {
    }
}
