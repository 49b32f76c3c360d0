/*
 * Reads the signed-in user's data from two sources: the user info JSON stored in preferences and
 * the auth response held by SessionManager. Getters combine these into display values, style lists
 * and an update check that compares the server's version code with the installed one.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mix.mixupload.data.login.dto.AndroidVersionDTO;
import mix.mixupload.data.login.dto.NameDTO;
import mix.mixupload.data.login.dto.UserInfoDTO;
import kotlin.Pair;

public final class UserSessionRepository {

    public UserSessionRepository(PreferenceStore preferenceStore) {
        this.preferences = preferenceStore;
    }

    public final PreferenceStore preferences;

    /**
     * Pairs each style id with its name in the map's iteration order; the list is presized to the
     * map's size.
     */
    public final List<Pair<String, String>> getStyleList() {
        Map<String, NameDTO> styles = SessionManager.INSTANCE.getAuthResponse(false).getStyles();
        ArrayList styleList = new ArrayList<>(styles.size());
        for (Map.Entry styleEntry : styles.entrySet()) {
            styleList.add(new Pair(styleEntry.getKey(), ((NameDTO) styleEntry.getValue()).getName()));
        }
        return styleList;
    }

    public final UserInfoDTO getUserInfo() {
        // Parses the JSON saved under "USER_INFO_V3_1", with UserInfoTypeToken supplying the
        // target type. Each getter that needs user info calls this again, re-reading and
        // re-parsing.
        String t = this.preferences.preferences.getString("USER_INFO_V3_1", "");
        Type t1 = new UserInfoTypeToken().getType();
        Object result2 = SessionManager.INSTANCE.getGson().fromJson(t, t1);
        return (UserInfoDTO) result2;
    }

    public final String getLoginName() {
        return this.getUserInfo().getLogin();
    }

    public final String getStatusColor() {
        // Prefixes '#' to the stored hex, so "ff8800" becomes "#ff8800".
        return PrefsUtil.newBuilder('#').append(this.getUserInfo().getStatusNew().getColorHex()).toString();
    }

    public final String getPremiumEndDate() {
        return SessionManager.INSTANCE.getAuthResponse(false).getPremiumPlan().getDateEnds();
    }

    public final Pair<Boolean, Boolean> checkForUpdate(Context context) {
        PackageInfo packageInfo;
        try {
            // Only this method passes true to getAuthResponse.
            AndroidVersionDTO androidVersionInfo = SessionManager.INSTANCE.getAuthResponse(true).getAndroidVersion();
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // getLongVersionCode exists from API 28, and older devices fall back to the int
            // versionCode.
            long version = Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : (long)packageInfo.versionCode;
            // Reports an update only when the server's code exceeds 2060000 and the installed code
            // is lower. Server 2070000 against installed 2065000 gives (true, forceUpdate), and
            // anything else gives (false, false).
            return androidVersionInfo.getVersionCode() > 2060000 && version < androidVersionInfo.getVersionCode() ? new Pair<>(Boolean.valueOf(true), Boolean.valueOf(androidVersionInfo.getForceUpdate())) : new Pair<>(Boolean.valueOf(false), Boolean.valueOf(false));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An unresolvable own package is treated as no update.
            return new Pair<>(false, false);
        }
    }

    public final String getHeaderTitle() {
        return this.getUserInfo().getLogin();
    }

    public final String getHeaderSubtitle() {
        return this.getUserInfo().getPremiumStatus();
    }

    /**
     * The user's saved styles ("1,3") with their names, in the saved order; unknown ids are skipped.
     */
    public final List<Pair<String, String>> getSavedGenres() {
        Map<String, NameDTO> styles = SessionManager.INSTANCE.getAuthResponse(false).getStyles();
        List<Pair<String, String>> genres = new ArrayList<>();
        // Each id is trimmed both for lookup and in the result, so "1, 3" still matches "3".
        for (String id : this.getUserInfo().getStyles().split(",")) {
            NameDTO style = styles.get(id.trim());
            if (style != null) {
                genres.add(new Pair<>(id.trim(), style.getName()));
            }
        }
        return genres;
    }

    /**
     * Whether the drawer shows a notification badge, and its count.
     */
    public final Pair<Boolean, Integer> getNotificationState(Context context) {
        int count = this.preferences.preferences.getInt("NOTIFICATION_COUNT", 0);
        // A zero or negative count hides the badge but is still returned.
        return new Pair<>(count > 0, count);
    }
}
