package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;

/**
 * Opens pages of the support site in the browser.
 */
public final class bQ {
    private bQ() {
    }

    public static Unit openUrl(FragmentActivity host, String url) {
        host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        return Unit.INSTANCE;
    }

    /** The support site's second page. */
    public static Unit navigateToSecondary(FragmentActivity host) {
        return openUrl(host, "https://musicsite.example/info/main");
    }

    /** The support site's third page. */
    public static Unit navigateToTertiary(FragmentActivity host) {
        return openUrl(host, "https://musicsite.example/info/main");
    }
}
