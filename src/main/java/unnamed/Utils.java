package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * Small static helpers shared across the app.
 */
public final class Utils {

    private Utils() {
    }

    public static <T> T checkNotNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    /** The language the API answers in: the device's. */
    public static String languageCode() {
        return Locale.getDefault().getLanguage();
    }

    /** The file behind the uri, read whole as Base64 text (how the upload calls send a picked image). */
    public static String readFileAsString(Uri uri, Context context) throws IOException {
        try (InputStream input = context.getContentResolver().openInputStream(uri)) {
            if (input == null) {
                throw new IOException("Can't open " + uri);
            }
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                output.write(buffer, 0, n);
            }
            return Base64.encodeToString(output.toByteArray(), Base64.NO_WRAP);
        }
    }
}
