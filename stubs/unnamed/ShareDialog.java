package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

/**
 * Stands in for the Facebook SDK's ShareDialog. Without the Facebook app or SDK here, it shares
 * the way the SDK's web fallback does: it opens Facebook's share page for the link, with the
 * quote, in the browser.
 */
public final class ShareDialog {
    public final Fragment fragment;

    public ShareDialog(Fragment fragment) {
        this.fragment = fragment;
    }

    public void show(ShareLinkContent content) {
        Uri page = Uri.parse("https://www.facebook.com/sharer/sharer.php").buildUpon()
                .appendQueryParameter("u", String.valueOf(content.contentUrl))
                .appendQueryParameter("quote", content.quote)
                .build();
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, page));
    }
}
