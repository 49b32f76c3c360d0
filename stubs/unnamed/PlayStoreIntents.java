package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Stand-in for Play services' intents that resolve an availability error: the app settings page of
 * a package, its store page (with a tracking string), or the settings of a device without a store.
 */
public final class PlayStoreIntents {

    private PlayStoreIntents() {
    }

    public static Intent detailsIntent(String packageName) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", packageName, null));
    }

    public static Intent withoutPlayStore() {
        return new Intent(Settings.ACTION_SETTINGS);
    }

    public static Intent storeIntent(String packageName, String tracking) {
        Uri.Builder uri = Uri.parse("market://details").buildUpon().appendQueryParameter("id", packageName);
        if (tracking != null && !tracking.isEmpty()) {
            uri.appendQueryParameter("pcampaignid", tracking);
        }
        return new Intent(Intent.ACTION_VIEW, uri.build()).setPackage("com.android.vending").addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
    }
}
