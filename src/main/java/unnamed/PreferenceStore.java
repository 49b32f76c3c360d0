/*
 * Wraps the app's package-named SharedPreferences file with typed reads that fall back to empty
 * values. It also provides string writes and two ways to wipe data.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStore {

    public PreferenceStore(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, and the file name appends "_preferences" to the package
        // name, so package a.b opens a.b_preferences.
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
        this.preferences = sharedPreferences;
    }


    public final SharedPreferences preferences;

    public final SharedPreferences getSharedPreferences() {
        return preferences;
    }

    /**
     * Returns the same instance as getSharedPreferences.
     */
    public final SharedPreferences getPrefs() {
        return preferences;
    }

    public final String getString(String key) {
        // Flag bit 2 replaces the null default with an empty string, so a missing key reads as "".
        return getString(this, key, null, 2);
    }

    /**
     * Blanks the signed-in user's session, account data and saved credentials.
     */
    public final void logout() {
        preferences.edit().putString("auth data key", "").putString("USER_INFO_V3_1", "")
                .putString("saved login", "").putString("saved password", "")
                .putString("USER_TOKEN_V3_1", "").apply();
    }

    public final void clear2() {
        // Removes every key in the file, unlike logout, which blanks only its listed keys; apply
        // updates memory at once and writes to disk asynchronously.
        preferences.edit().clear().apply();
    }

    public static boolean getBoolean(final PreferenceStore store, String key, boolean defaultValue,
                                     final int flags) {
        // When bit 2 is set, the caller's default is ignored: flags 2 with default true still
        // gives false for a missing key, while flags 0 keeps the default.
        defaultValue = ((flags & 2) != 0) ? false : defaultValue;
        return store.preferences.getBoolean(key, defaultValue);
    }

    public final boolean getBoolean(String key) {
        return getBoolean(this, key, false, 2);
    }

    public final void putString(String key, String value) {
        PrefsUtil.putString(preferences, key, value);
    }

    public static String getString(final PreferenceStore store, String key, String defaultValue,
                                   final int flags) {
        defaultValue = ((flags & 2) != 0) ? "" : defaultValue;
        return store.preferences.getString(key, defaultValue);
    }
}
