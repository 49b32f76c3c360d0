package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import java.io.File;

import kotlin.Unit;

/**
 * Screen helpers: pages of the support site in the browser, short messages, the file a picked
 * image stands for.
 */
public final class bQ {
    private bQ() {
    }

    public static Unit openUrl(FragmentActivity host, String url) {
        host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        return Unit.INSTANCE;
    }

    public static void d(Context context, int messageRes) {
        Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show();
    }

    /**
     * The file behind a picked content or file uri, known by its name; throws when the uri names
     * none.
     */
    public static File a(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        try {
            if (cursor == null || !cursor.moveToFirst() || cursor.getString(0) == null) {
                throw new IllegalArgumentException("No file name for " + uri);
            }
            return new File(cursor.getString(0));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /** The support site's second page. */
    public static Unit navigateToSecondary(FragmentActivity host) {
        return openUrl(host, "https://musicsite.example/info/main");
    }

    /** The support site's third page. */
    public static Unit navigateToTertiary(FragmentActivity host) {
        return openUrl(host, "https://musicsite.example/info/help");
    }
}
