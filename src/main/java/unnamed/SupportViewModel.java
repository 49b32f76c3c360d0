/*
 * Backs the profile support screen. It opens other pages, an external info page and the tickets
 * drawer, and stores the current screen name in preferences.
 */
package unnamed;

import android.app.Application;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;

public final class SupportViewModel extends TrackViewModel3 {
    public final Unit openSecondaryPage(FragmentActivity fragmentHost) {
        return bQ.navigateToSecondary(fragmentHost);
    }

    /**
     * Returns null when there is no host, and Unit once the info page has been requested.
     */
    public final Unit openInfoPage(FragmentActivity host) {
        Unit result;
        if (host != null) {
            bQ.openUrl(host, "https://musicsite.example/info/main");
            result = Unit.INSTANCE;
        } else {
            result = null;
        }

        return result;
    }

    public final void trackScreenOnCreate(Bundle instanceState) {
        // Written only on first creation; a screen recreated with saved state leaves the stored
        // screen name unchanged.
        if (instanceState == null) {
            PrefsUtil.putString(SessionManager.INSTANCE.getPrefManager().preferences, "CURRENT_SCREEN_NAME_2.6.1", "MY_PROFILE_SUPPORT_SCREEN_KEY");
        }
    }

    public final void openTicketsDrawer() {
        // Registers the drawer key with AppConfig before setting navigation to it, and sets the
        // value directly instead of posting it.
        AppConfig.addScreen("TICKETS_DRAWER_KEY");
        this.getNavigation().setValue(new MainNavigationParams("TICKETS_DRAWER_KEY", false, false, 0, 0, null, 62));
    }

    public final Unit openTertiaryPage(FragmentActivity fragmentHost) {
        return bQ.navigateToTertiary(fragmentHost);
    }

    public SupportViewModel(Application application) {
        super(application);
    }
}
